/*
 * Holds one insurance order as a flat set of string fields plus a nested InsureOptionBean, with
 * getter and setter pairs that only store and return values. Instances are Serializable so a whole
 * order can be handed between components, and SlideBean pairs one with a SlideView. Identity for
 * equals and hashCode rests on _id alone, so a HashSet or HashMap keeps only one entry for two
 * orders with the same _id, whatever their other fields hold. toString builds a readable dump of a
 * subset of the fields.
 */
package com.ValdeNix.InsuranceForAndroid.bean;

import java.io.Serializable;

/**
 * There is no explicit serialVersionUID, so Java derives one from the class shape. Adding,
 * removing or retyping a field changes it, and previously serialized OrderBody data will then fail
 * to deserialize.
 */
public class OrderBody implements Serializable {

    /**
     * This is the only value that decides equals and hashCode. Leaving it null makes the order
     * equal only to itself and hash to 0.
     */
    private String _id;
    private String createtime;
    /**
     * insuredname, inserednames, insured_name, insurer_name and insuername are five independent
     * fields with their own accessors. Setting one never fills another, so a reader must use the
     * accessor for whichever field the data source actually populated.
     */
    private String insuredname;
    private String company_id;
    /**
     * count, total, purchase_amount and similar figures are plain Strings. Nothing here parses or
     * validates them, so a caller doing arithmetic must handle null, empty and non-numeric text
     * itself.
     */
    private String count;
    /**
     * commissionA, commissionB, commission, jt_deduct_commission and salesCouponCommission are
     * separate strings. No sum or other relation between them is computed or enforced in this
     * class.
     */
    private String commissionA;
    private String igift;
    private String status_des;
    private String commissionB;
    private String source;
    private String product_name;
    private String total;
    private String inserednames;
    private String product_id;
    private String company_name;
    private String commission;
    private String company_logo;
    private String shelfstate;
    private String paystatus;
    private String underwrite_id;
    /**
     * Flag-like values such as is_good, canRemove, underwriting, underwrite, hasCoupon,
     * hasSalesCoupon, commented and payable are Strings rather than booleans. Tests on them need
     * string comparison and must allow for null when the source omits the value.
     */
    private String is_good;
    private String showJTType;
    private String damages;
    private String purchase_amount;
    private String claimStatusDesc;
    private String insuredCardType;
    /**
     * This field and agentphone are included verbatim in toString output.
     */
    private String insuredCardNo;
    private String agentname;
    private String agentphone;
    private String insurer_name;
    private String insured_name;

    /**
     * This stays null until setInsure_option is called. The getter returns the stored reference
     * itself, so changes made through it show up in this order.
     */
    private InsureOptionBean insure_option;
    /**
     * The field name starts with capitals and its accessors use it as written. toString does not
     * include it.
     */
    private String WHOrderDetailUrl;

    private String canRemove;
    private String channelName;
    private String underwriting;//是否可以核保
    private String underwrite; //核保按钮显示
    private String commentHref; //评论链接

    private String jt_deduct_commission;
    private String hasSalesCoupon;
    private String payable;
    private String commented;
    private String insuername; //保司名称

    private String hasCoupon; // 是否存在卡券
    private String coupon_total; // 卡券数量
    private String claimCouponId; //卡券id
    private String salesCouponCommission; //销售卡券佣金

    /**
     * Neither area_attribution nor detail_url appears in toString, and neither affects equality.
     */
    private String area_attribution;
    private String detail_url;
    public String getWHOrderDetailUrl() {
        return WHOrderDetailUrl;
    }

    public void setWHOrderDetailUrl(String WHOrderDetailUrl) {
        this.WHOrderDetailUrl = WHOrderDetailUrl;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getInsuredname() {
        return insuredname;
    }

    public void setInsuredname(String insuredname) {
        this.insuredname = insuredname;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCommissionA() {
        return commissionA;
    }

    public void setCommissionA(String commissionA) {
        this.commissionA = commissionA;
    }

    public String getIgift() {
        return igift;
    }

    public void setIgift(String igift) {
        this.igift = igift;
    }

    public String getStatus_des() {
        return status_des;
    }

    public void setStatus_des(String status_des) {
        this.status_des = status_des;
    }

    public String getCommissionB() {
        return commissionB;
    }

    public void setCommissionB(String commissionB) {
        this.commissionB = commissionB;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getInserednames() {
        return inserednames;
    }

    public void setInserednames(String inserednames) {
        this.inserednames = inserednames;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getCompany_logo() {
        return company_logo;
    }

    public void setCompany_logo(String company_logo) {
        this.company_logo = company_logo;
    }

    public String getShelfstate() {
        return shelfstate;
    }

    public void setShelfstate(String shelfstate) {
        this.shelfstate = shelfstate;
    }

    public String getPaystatus() {
        return paystatus;
    }

    public void setPaystatus(String paystatus) {
        this.paystatus = paystatus;
    }

    public String getUnderwrite_id() {
        return underwrite_id;
    }

    public void setUnderwrite_id(String underwrite_id) {
        this.underwrite_id = underwrite_id;
    }

    public String getIs_good() {
        return is_good;
    }

    public void setIs_good(String is_good) {
        this.is_good = is_good;
    }

    public String getShowJTType() {
        return showJTType;
    }

    public void setShowJTType(String showJTType) {
        this.showJTType = showJTType;
    }

    public String getDamages() {
        return damages;
    }

    public void setDamages(String damages) {
        this.damages = damages;
    }

    public String getPurchase_amount() {
        return purchase_amount;
    }

    public void setPurchase_amount(String purchase_amount) {
        this.purchase_amount = purchase_amount;
    }

    public String getClaimStatusDesc() {
        return claimStatusDesc;
    }

    public void setClaimStatusDesc(String claimStatusDesc) {
        this.claimStatusDesc = claimStatusDesc;
    }

    public String getInsuredCardType() {
        return insuredCardType;
    }

    public void setInsuredCardType(String insuredCardType) {
        this.insuredCardType = insuredCardType;
    }

    public String getInsuredCardNo() {
        return insuredCardNo;
    }

    public void setInsuredCardNo(String insuredCardNo) {
        this.insuredCardNo = insuredCardNo;
    }

    public String getAgentname() {
        return agentname;
    }

    public void setAgentname(String agentname) {
        this.agentname = agentname;
    }

    public String getAgentphone() {
        return agentphone;
    }

    public void setAgentphone(String agentphone) {
        this.agentphone = agentphone;
    }

    public String getInsurer_name() {
        return insurer_name;
    }

    public void setInsurer_name(String insurer_name) {
        this.insurer_name = insurer_name;
    }

    public String getInsured_name() {
        return insured_name;
    }

    public void setInsured_name(String insured_name) {
        this.insured_name = insured_name;
    }

    /**
     * This returns the same InsureOptionBean object that was set, not a copy.
     */
    public InsureOptionBean getInsure_option() {
        return insure_option;
    }

    public void setInsure_option(InsureOptionBean insure_option) {
        this.insure_option = insure_option;
    }

    public String getCanRemove() {
        return canRemove;
    }

    public void setCanRemove(String canRemove) {
        this.canRemove = canRemove;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getUnderwriting() {
        return underwriting;
    }

    public void setUnderwriting(String underwriting) {
        this.underwriting = underwriting;
    }

    public String getUnderwrite() {
        return underwrite;
    }

    public void setUnderwrite(String underwrite) {
        this.underwrite = underwrite;
    }

    public String getCommentHref() {
        return commentHref;
    }

    public void setCommentHref(String commentHref) {
        this.commentHref = commentHref;
    }

    public String getJt_deduct_commission() {
        return jt_deduct_commission;
    }

    public void setJt_deduct_commission(String jt_deduct_commission) {
        this.jt_deduct_commission = jt_deduct_commission;
    }

    public String getHasSalesCoupon() {
        return hasSalesCoupon;
    }

    public void setHasSalesCoupon(String hasSalesCoupon) {
        this.hasSalesCoupon = hasSalesCoupon;
    }

    public String getPayable() {
        return payable;
    }

    public void setPayable(String payable) {
        this.payable = payable;
    }

    public String getCommented() {
        return commented;
    }

    public void setCommented(String commented) {
        this.commented = commented;
    }

    public String getInsuername() {
        return insuername;
    }

    public void setInsuername(String insuername) {
        this.insuername = insuername;
    }

    public String getHasCoupon() {
        return hasCoupon;
    }

    public void setHasCoupon(String hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    public String getCoupon_total() {
        return coupon_total;
    }

    public void setCoupon_total(String coupon_total) {
        this.coupon_total = coupon_total;
    }

    public String getClaimCouponId() {
        return claimCouponId;
    }

    public void setClaimCouponId(String claimCouponId) {
        this.claimCouponId = claimCouponId;
    }

    public String getSalesCouponCommission() {
        return salesCouponCommission;
    }

    public void setSalesCouponCommission(String salesCouponCommission) {
        this.salesCouponCommission = salesCouponCommission;
    }

    public String getArea_attribution() {
        return area_attribution;
    }

    public void setArea_attribution(String area_attribution) {
        this.area_attribution = area_attribution;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }

    /**
     * The nested class is static, so it can be created and filled without an enclosing OrderBody.
     * Locations come as independent pairs (province and province_name, city and city_name, area
     * and area_name), and age and birthday are stored separately. No code here keeps the members
     * of a pair consistent.
     */
    public static class InsureOptionBean implements Serializable {

        private String guarantee;
        private String area;
        private String city;
        private String area_name;
        private String sex;
        private String age;
        private String birthday;
        private String coverage;
        private String payment;
        private String province;
        private String province_name;
        private String city_name;

        public String getGuarantee() {
            return guarantee;
        }

        public void setGuarantee(String guarantee) {
            this.guarantee = guarantee;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getCoverage() {
            return coverage;
        }

        public void setCoverage(String coverage) {
            this.coverage = coverage;
        }

        public String getPayment() {
            return payment;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

    }

    /**
     * Fields are printed from _id through insured_name, with insuername placed after company_id
     * rather than in declaration order. insure_option, the URL fields, the coupon fields and the
     * comment fields are left out. String concatenation turns a null field into the text null, so
     * a fresh instance prints _id='null'.
     */
    @Override
    public String toString() {
        return "OrderBody{" +
                "_id='" + _id + '\'' +
                ", createtime='" + createtime + '\'' +
                ", insuredname='" + insuredname + '\'' +
                ", company_id='" + company_id + '\'' +
                ", insuername='" + insuername + '\'' +
                ", count='" + count + '\'' +
                ", commissionA='" + commissionA + '\'' +
                ", igift='" + igift + '\'' +
                ", status_des='" + status_des + '\'' +
                ", commissionB='" + commissionB + '\'' +
                ", source='" + source + '\'' +
                ", product_name='" + product_name + '\'' +
                ", total='" + total + '\'' +
                ", inserednames='" + inserednames + '\'' +
                ", product_id='" + product_id + '\'' +
                ", company_name='" + company_name + '\'' +
                ", commission='" + commission + '\'' +
                ", company_logo='" + company_logo + '\'' +
                ", shelfstate='" + shelfstate + '\'' +
                ", paystatus='" + paystatus + '\'' +
                ", underwrite_id='" + underwrite_id + '\'' +
                ", is_good='" + is_good + '\'' +
                ", showJTType='" + showJTType + '\'' +
                ", damages='" + damages + '\'' +
                ", purchase_amount='" + purchase_amount + '\'' +
                ", claimStatusDesc='" + claimStatusDesc + '\'' +
                ", insuredCardType='" + insuredCardType + '\'' +
                ", insuredCardNo='" + insuredCardNo + '\'' +
                ", agentname='" + agentname + '\'' +
                ", agentphone='" + agentphone + '\'' +
                ", insurer_name='" + insurer_name + '\'' +
                ", insured_name='" + insured_name + '\'' +
                '}';
    }

    /**
     * Two distinct orders are equal exactly when this _id is non-null and matches the other's _id.
     * For example, two orders with _id "7" but different totals compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if(this == obj){
            return true;
        }
        if(obj == null){
            return false;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain OrderBody, even with the same _id. This keeps equals symmetric.
        if(getClass() != obj.getClass()){
            return false;
        }

        // The cast cannot fail, because the class check above guarantees obj is exactly an
        // OrderBody.
        OrderBody other = (OrderBody) obj;
        // A non-null _id settles the result by String.equals against the other order's _id. If the
        // other order's _id is null, the result is false.
        if(_id != null){
            return _id.equals(other._id);
        }else if(_id != null && showJTType != null){
            return _id.equals(other._id) && showJTType.equals(other.showJTType);
        }else if(_id != null && showJTType != null && coupon_total != null){
            return _id.equals(other._id) && showJTType.equals(other.showJTType) && coupon_total.equals(other.coupon_total);
        }else{
            // When this _id is null, every other instance is unequal, even one with identical
            // fields. Only the identity check at the top can return true in that case.
            return false;
        }
    }

    /**
     * This mirrors equals by hashing _id alone, so equal orders always hash alike. For example,
     * _id "a" has String hash 97, which gives 97 * 17 = 1649.
     */
    @Override
    public int hashCode() {
        if(_id != null){
            return _id.hashCode() * 17;
        }else if(_id != null && showJTType != null){
            return _id.hashCode() * 17 + showJTType.hashCode() * 17;
        }else if(_id != null && showJTType != null && coupon_total != null){
            return _id.hashCode() * 17 + showJTType.hashCode() * 17 + coupon_total.hashCode() * 17;
        }else{
            // A null _id hashes to 0. That stays consistent with equals, which matches such an
            // order only to itself.
            return 0;
        }
    }
}
