/*
 * Holds a paged voucher response: top-level status, message and version fields, and a body with
 * paging data and the voucher list.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import java.io.Serializable;
import java.util.List;

public class VouchersResult implements Serializable {

	public String brand_lable;
	public String crowd_lable;
	public String force;
	public String insure_lable;
	public String message;
	public String placardsVersion;
	public String panVersion;
	public String status;
	public String valid;
	public String version;
	public BodyBean body;
	public List<?> versions;

	/**
	 * Paging values such as pageNum, pages, total and hasNextPage are strings and must be parsed
	 * before use; navigatepageNums is the only numeric list.
	 */
	public static class BodyBean implements Serializable {

		public String endRow;
		public String firstPage;
		public String hasNextPage;
		public String hasPreviousPage;
		public String isFirstPage;
		public String isLastPage;
		public String lastPage;
		public String navigatePages;
		public String nextPage;
		public String pageNum;
		public String pageSize;
		public String pages;
		public String prePage;
		public String size;
		public String startRow;
		public String total;
		public List<Integer> navigatepageNums;
		public List<VouchersInfoBean> list;

	}
}
