/*
 * Maps a nested response with status at the top and city, province and district under
 * data.regeocode.addressComponent, so each level must be null-checked before it is read.
 */
package com.ValdeNix.InsuranceForAndroid.bean.cameravideo;

public class LocationAddressResult {

    public DataBean data;
    public String status;

    public static class DataBean {

        public RegeocodeBean regeocode;

        public static class RegeocodeBean {

            public AddressComponentBean addressComponent;

            public static class AddressComponentBean {

                public String city;
                public String province;
                public String district;
            }
        }
    }
}
