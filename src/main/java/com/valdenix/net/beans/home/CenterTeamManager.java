/*
 * Team business figures of the centre page, one card per team.
 */
package com.valdenix.net.beans.home;

import com.valdenix.net.beans.BaseResult;
import java.io.Serializable;
import java.util.List;

/**
 * Team figures for the centre page: datas lists one TeamBusiness card per team, and each card is
 * Serializable so it can be written out whole.
 */
public class CenterTeamManager extends BaseResult {
    public List<TeamBusiness> datas;
    public static class TeamBusiness implements Serializable {
        public String isNew;
        public String newAddCount;
        public String validTgCount;
        public String transferUrl;
        public String dataFrom;
        public String teamTitle;
        public String businessMonth;
        /**
         * The sx, kb, gy and tc groups repeat one pattern: each VValueTitle labels its VValue and
         * each Title labels its Prem, all strings shown as sent.
         */
        public String sxVValueTitle;
        public String sxVValue;
        public String kbVValueTitle;
        public String kbVValue;
        public String gyVValueTitle;
        public String gyVValue;
        public String tcVValueTitle;
        public String tcVValue;
        public String sxTitle;
        public String sxPrem;
        public String kbTitle;
        public String kbPrem;
        public String gyTitle;
        public String gyPrem;
        public String tcTitle;
        public String tcPrem;
    }
}
