/*
 * One team member with an upcoming birthday (/myteam/birthdaylist): id, name, the name of the
 * member's location and the days left until the birthday.
 */
package com.ValdeNix.InsuranceForAndroid.bean;

public class TeamUpdateBirth {
    private String id;
    private String name;
    private String locationName;
    private String days;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getDays() {
        return days;
    }
}
