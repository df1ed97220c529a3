/*
 * Holds a user's account snapshot as a tree of mutable beans: a top-level envelope with success,
 * message and token strings, plus a ResultBean that carries user info, two int counts, a bean of
 * order counts, and lists of tool and business-product entries. None of the classes declares a
 * constructor, so each starts from the implicit no-arg one with references null, ints 0 and
 * doubles 0.0, and is filled only through its setters or, for the two package-visible lists, by
 * direct field access from this package. Every accessor stores or returns the given reference
 * unchanged, so a list or nested bean read from a getter is the very object the holder keeps, and
 * edits to it show through. No class overrides equals, hashCode or toString, so two instances
 * compare by identity even when all their fields match.
 */
package com.torriro.workshop.entity;

import java.util.ArrayList;

/**
 * Top-level envelope. success is kept as a String rather than a boolean, so callers test its text.
 * A null success, message, token or result means that setter was never called, because nothing
 * here assigns a default.
 */
public class UserEntity {

    private String success;
    private String message;
    /**
     * Sits beside result rather than inside it, so replacing result with setResult leaves the
     * token in place, and the reverse.
     */
    private String token;
    /**
     * Null until setResult is called, so a chain such as getResult().getUserInfo() throws
     * NullPointerException on an envelope whose result was never filled.
     */
    private ResultBean result;

    /**
     * Returns the raw string. Put a constant on the left of equals when comparing, so that an
     * unset null value gives false instead of throwing.
     */
    public String getSuccess() {
        return success;
    }

    /**
     * Accepts any string, including null or empty, without a check.
     */
    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getToken() {
        return token;
    }

    /**
     * Replaces only the token. success and message are not touched, so the three fields can
     * disagree when they are set separately.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * Stores the reference itself. Later edits made through the ResultBean that was passed in
     * change what getResult returns.
     */
    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be built as new UserEntity.ResultBean() with no enclosing
     * UserEntity instance, and attached afterwards through setResult.
     */
    public static class ResultBean {
        /**
         * Package-private, unlike the private fields below, so code in com.torriro.workshop.entity
         * can read or replace the list without the accessors.
         */
        ArrayList<BusinessProductBean> businessProductScope;

        /**
         * Returns the live list, not a copy. Adding or removing through it changes this bean, and
         * it is null rather than empty until a list is set.
         */
        public ArrayList<BusinessProductBean> getBusinessProductScope() {
            return businessProductScope;
        }

        /**
         * Keeps the caller's list. Passing null clears it. Passing the same list to two beans
         * makes them share one list, so a change through either shows in both.
         */
        public void setBusinessProductScope(ArrayList<BusinessProductBean> businessProductScope) {
            this.businessProductScope = businessProductScope;
        }

        /**
         * Null until set, unlike the two int counts below, which read 0 when never set.
         */
        private UserInfoBean userInfo;
        /**
         * Primitive int, so an unset count and a real count of zero both read 0. For example, a
         * fresh ResultBean reports 0 here before any setter runs.
         */
        private int userShopingCarNum;
        private int userMessageNum;
        /**
         * Null until set, so getUserOrderNum().getOrderDzfNum() throws NullPointerException on a
         * bean where only the int counts were filled.
         */
        private UserOrderNumBean userOrderNum;
        /**
         * Holds UserToolBean entries. Like the scope list, it is null until setUserTools or a
         * direct assignment from this package fills it.
         */
        ArrayList<UserToolBean> userTools;

        /**
         * Returns the same list object the field holds. Callers that iterate it must check for
         * null first, because no empty list is created by default.
         */
        public ArrayList<UserToolBean> getUserTools() {
            return userTools;
        }

        public void setUserTools(ArrayList<UserToolBean> userTools) {
            this.userTools = userTools;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        /**
         * Returns the stored int. Code that refers to this accessor by name, for example through
         * reflection, must use the Shoping spelling as it stands.
         */
        public int getUserShopingCarNum() {
            return userShopingCarNum;
        }

        /**
         * No range check is made, so a negative value is stored as given.
         */
        public void setUserShopingCarNum(int userShopingCarNum) {
            this.userShopingCarNum = userShopingCarNum;
        }

        /**
         * Reads 0 both when the stored count is zero and when the setter never ran.
         */
        public int getUserMessageNum() {
            return userMessageNum;
        }

        public void setUserMessageNum(int userMessageNum) {
            this.userMessageNum = userMessageNum;
        }

        public UserOrderNumBean getUserOrderNum() {
            return userOrderNum;
        }

        public void setUserOrderNum(UserOrderNumBean userOrderNum) {
            this.userOrderNum = userOrderNum;
        }

        /**
         * Keeps five order counts as Strings, not ints, so arithmetic needs parsing first.
         * Integer.parseInt("3") gives 3, while a null or empty value throws NumberFormatException.
         * Adding "1", "0", "2", "0" and "4" gives 7 only after each is parsed; joining the strings
         * with + gives "10204".
         */
        public static class UserOrderNumBean {
            private String orderDzfNum; //待支付订单
            private String orderDfhNum; //待发货订单
            private String orderShzNum; //审核中
            private String orderDshNum; //待收货订单
            private String orderYwcNum; //已完成订单

            /**
             * Returns the text as stored, which is null when the setter was never called.
             */
            public String getOrderDzfNum() {
                return orderDzfNum;
            }

            /**
             * Takes the text unchecked. A non-numeric value is kept here and only fails later,
             * when a caller parses it.
             */
            public void setOrderDzfNum(String orderDzfNum) {
                this.orderDzfNum = orderDzfNum;
            }

            public String getOrderDfhNum() {
                return orderDfhNum;
            }

            public void setOrderDfhNum(String orderDfhNum) {
                this.orderDfhNum = orderDfhNum;
            }

            public String getOrderShzNum() {
                return orderShzNum;
            }

            public void setOrderShzNum(String orderShzNum) {
                this.orderShzNum = orderShzNum;
            }

            public String getOrderDshNum() {
                return orderDshNum;
            }

            public void setOrderDshNum(String orderDshNum) {
                this.orderDshNum = orderDshNum;
            }

            public String getOrderYwcNum() {
                return orderYwcNum;
            }

            public void setOrderYwcNum(String orderYwcNum) {
                this.orderYwcNum = orderYwcNum;
            }
        }

        /**
         * Flat holder whose fields each have a plain getter and setter, with no logic between
         * them. The types are mixed: amounts are double, several counts and flags are int, and
         * age, initMoney and all the time fields are Strings. Each field must therefore be
         * converted to the right type before math or ordering. Unset references read null, and
         * unset numbers read 0.
         */
        public static class UserInfoBean {

            private String id;
            private String mobile;
            private int jf;
            private int vipType;
            /**
             * Stored as a double, so amounts use binary floating point. For example, 0.1 + 0.2
             * evaluates to 0.30000000000000004. Totals built from these fields need rounding, or a
             * tolerance, before they are displayed or compared for equality.
             */
            private double money;
            private double hkMoney;
            private double djMoney;
            private double backHkMoney;
            private double ygMoney;
            private double yjSumMoney;
            private double bzjMoney;
            private String loginPwd;
            private String payPass;
            private String realname;
            private String avatarImg;
            /**
             * A String, not a number. Comparing ages as text orders "9" after "10", because '9'
             * sorts above '1', so parse before any numeric use.
             */
            private String age;
            private String sex;
            private String profession;
            private String vocation;
            private String proviceName;
            private String cityName;
            private String cardid;
            private String accountName;
            private String bankCardNumber;
            private String bankOpenName;
            private String bankName;
            private String bankPhone;
            private String backCardType;
            private String backHkCardid;
            private String backHkAccountName;
            private String backHkBankCardNumber;
            private String backHkBankOpenName;
            private String backHkBankName;
            private String backHkBankPhone;
            private String referrerId;
            private String referrer;
            private String referrerPhone;
            private String referrerType;
            private String authId;
            private String authType;
            private String regId;
            /**
             * Time values in this bean are Strings whose format this class never checks. Ordering
             * them as text only matches time order if every value uses the same fixed-width
             * layout.
             */
            private String loginTime;
            private String lastShopingTime;
            private String fxCode;
            private String fxParentCode;
            private String openId;
            private String unionId;
            private String wxNumber;
            private String wxNickname;
            private String wxEwm;
            private int firstBa;
            private int secondBa;
            /**
             * A String, while the amounts above are double. It must be parsed first:
             * Double.parseDouble("12.50") gives 12.5, which can then be combined with getMoney().
             * A null value makes that call throw.
             */
            private String initMoney;
            private int dayUserNewCount;
            private int dayOrderNewCount;
            private double dayOrderNewYg;
            private int dqStatus;
            private int backDzStatus;
            private int isZb;
            private int lookLive;
            private String memo;
            private String createDateTime;
            private String updateTime;
            /**
             * A String here but Object in UserToolBean, so code that handles both beans cannot
             * read the two through one typed accessor.
             */
            private String deletedAt;
            /**
             * Both status and invalid default to 0 when never set, so a freshly built bean cannot
             * be told apart from one explicitly set to 0.
             */
            private int status;
            private int invalid;
            /**
             * Declared last, although its accessors come first below. The order has no effect
             * because none of these fields has an initializer.
             */
            private int dwjVipType;

            public int getDwjVipType() {
                return dwjVipType;
            }

            public void setDwjVipType(int dwjVipType) {
                this.dwjVipType = dwjVipType;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public int getJf() {
                return jf;
            }

            public void setJf(int jf) {
                this.jf = jf;
            }

            /**
             * An int here, whereas UserToolBean.vipType is a String, so matching them needs a
             * conversion. In String.valueOf(getVipType()).equals(tool.getVipType()), the values 2
             * and "2" match, but 2 and "02" do not.
             */
            public int getVipType() {
                return vipType;
            }

            public void setVipType(int vipType) {
                this.vipType = vipType;
            }

            public double getMoney() {
                return money;
            }

            /**
             * Stores any double unchecked, including negative values, NaN and infinity. A NaN
             * stored here makes every sum that includes it NaN.
             */
            public void setMoney(double money) {
                this.money = money;
            }

            public double getHkMoney() {
                return hkMoney;
            }

            public void setHkMoney(double hkMoney) {
                this.hkMoney = hkMoney;
            }

            public double getDjMoney() {
                return djMoney;
            }

            public void setDjMoney(double djMoney) {
                this.djMoney = djMoney;
            }

            public double getBackHkMoney() {
                return backHkMoney;
            }

            public void setBackHkMoney(double backHkMoney) {
                this.backHkMoney = backHkMoney;
            }

            public double getYgMoney() {
                return ygMoney;
            }

            public void setYgMoney(double ygMoney) {
                this.ygMoney = ygMoney;
            }

            public double getYjSumMoney() {
                return yjSumMoney;
            }

            public void setYjSumMoney(double yjSumMoney) {
                this.yjSumMoney = yjSumMoney;
            }

            public double getBzjMoney() {
                return bzjMoney;
            }

            public void setBzjMoney(double bzjMoney) {
                this.bzjMoney = bzjMoney;
            }

            public String getLoginPwd() {
                return loginPwd;
            }

            public void setLoginPwd(String loginPwd) {
                this.loginPwd = loginPwd;
            }

            public String getPayPass() {
                return payPass;
            }

            public void setPayPass(String payPass) {
                this.payPass = payPass;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getAvatarImg() {
                return avatarImg;
            }

            public void setAvatarImg(String avatarImg) {
                this.avatarImg = avatarImg;
            }

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getProfession() {
                return profession;
            }

            public void setProfession(String profession) {
                this.profession = profession;
            }

            public String getVocation() {
                return vocation;
            }

            public void setVocation(String vocation) {
                this.vocation = vocation;
            }

            /**
             * Code that refers to this accessor by name must use the Provice spelling as it
             * stands.
             */
            public String getProviceName() {
                return proviceName;
            }

            public void setProviceName(String proviceName) {
                this.proviceName = proviceName;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getCardid() {
                return cardid;
            }

            public void setCardid(String cardid) {
                this.cardid = cardid;
            }

            public String getAccountName() {
                return accountName;
            }

            public void setAccountName(String accountName) {
                this.accountName = accountName;
            }

            public String getBankCardNumber() {
                return bankCardNumber;
            }

            public void setBankCardNumber(String bankCardNumber) {
                this.bankCardNumber = bankCardNumber;
            }

            public String getBankOpenName() {
                return bankOpenName;
            }

            public void setBankOpenName(String bankOpenName) {
                this.bankOpenName = bankOpenName;
            }

            public String getBankName() {
                return bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public String getBankPhone() {
                return bankPhone;
            }

            public void setBankPhone(String bankPhone) {
                this.bankPhone = bankPhone;
            }

            public String getBackCardType() {
                return backCardType;
            }

            public void setBackCardType(String backCardType) {
                this.backCardType = backCardType;
            }

            public String getBackHkCardid() {
                return backHkCardid;
            }

            public void setBackHkCardid(String backHkCardid) {
                this.backHkCardid = backHkCardid;
            }

            public String getBackHkAccountName() {
                return backHkAccountName;
            }

            public void setBackHkAccountName(String backHkAccountName) {
                this.backHkAccountName = backHkAccountName;
            }

            public String getBackHkBankCardNumber() {
                return backHkBankCardNumber;
            }

            public void setBackHkBankCardNumber(String backHkBankCardNumber) {
                this.backHkBankCardNumber = backHkBankCardNumber;
            }

            public String getBackHkBankOpenName() {
                return backHkBankOpenName;
            }

            public void setBackHkBankOpenName(String backHkBankOpenName) {
                this.backHkBankOpenName = backHkBankOpenName;
            }

            public String getBackHkBankName() {
                return backHkBankName;
            }

            public void setBackHkBankName(String backHkBankName) {
                this.backHkBankName = backHkBankName;
            }

            public String getBackHkBankPhone() {
                return backHkBankPhone;
            }

            public void setBackHkBankPhone(String backHkBankPhone) {
                this.backHkBankPhone = backHkBankPhone;
            }

            public String getReferrerId() {
                return referrerId;
            }

            public void setReferrerId(String referrerId) {
                this.referrerId = referrerId;
            }

            public String getReferrer() {
                return referrer;
            }

            public void setReferrer(String referrer) {
                this.referrer = referrer;
            }

            public String getReferrerPhone() {
                return referrerPhone;
            }

            public void setReferrerPhone(String referrerPhone) {
                this.referrerPhone = referrerPhone;
            }

            public String getReferrerType() {
                return referrerType;
            }

            public void setReferrerType(String referrerType) {
                this.referrerType = referrerType;
            }

            public String getAuthId() {
                return authId;
            }

            public void setAuthId(String authId) {
                this.authId = authId;
            }

            public String getAuthType() {
                return authType;
            }

            public void setAuthType(String authType) {
                this.authType = authType;
            }

            public String getRegId() {
                return regId;
            }

            public void setRegId(String regId) {
                this.regId = regId;
            }

            public String getLoginTime() {
                return loginTime;
            }

            public void setLoginTime(String loginTime) {
                this.loginTime = loginTime;
            }

            /**
             * Returns the stored text. Like loginTime, it is only comparable as a time after
             * parsing.
             */
            public String getLastShopingTime() {
                return lastShopingTime;
            }

            public void setLastShopingTime(String lastShopingTime) {
                this.lastShopingTime = lastShopingTime;
            }

            public String getFxCode() {
                return fxCode;
            }

            public void setFxCode(String fxCode) {
                this.fxCode = fxCode;
            }

            public String getFxParentCode() {
                return fxParentCode;
            }

            public void setFxParentCode(String fxParentCode) {
                this.fxParentCode = fxParentCode;
            }

            public String getOpenId() {
                return openId;
            }

            public void setOpenId(String openId) {
                this.openId = openId;
            }

            public String getUnionId() {
                return unionId;
            }

            public void setUnionId(String unionId) {
                this.unionId = unionId;
            }

            public String getWxNumber() {
                return wxNumber;
            }

            public void setWxNumber(String wxNumber) {
                this.wxNumber = wxNumber;
            }

            public String getWxNickname() {
                return wxNickname;
            }

            public void setWxNickname(String wxNickname) {
                this.wxNickname = wxNickname;
            }

            public String getWxEwm() {
                return wxEwm;
            }

            public void setWxEwm(String wxEwm) {
                this.wxEwm = wxEwm;
            }

            public int getFirstBa() {
                return firstBa;
            }

            public void setFirstBa(int firstBa) {
                this.firstBa = firstBa;
            }

            public int getSecondBa() {
                return secondBa;
            }

            public void setSecondBa(int secondBa) {
                this.secondBa = secondBa;
            }

            public String getInitMoney() {
                return initMoney;
            }

            public void setInitMoney(String initMoney) {
                this.initMoney = initMoney;
            }

            /**
             * Plain int counter. An unset value and a true zero both read 0.
             */
            public int getDayUserNewCount() {
                return dayUserNewCount;
            }

            public void setDayUserNewCount(int dayUserNewCount) {
                this.dayUserNewCount = dayUserNewCount;
            }

            public int getDayOrderNewCount() {
                return dayOrderNewCount;
            }

            public void setDayOrderNewCount(int dayOrderNewCount) {
                this.dayOrderNewCount = dayOrderNewCount;
            }

            /**
             * A double, like the amounts above, while the two day counts beside it are int. A sum
             * that mixes them is widened to double.
             */
            public double getDayOrderNewYg() {
                return dayOrderNewYg;
            }

            public void setDayOrderNewYg(double dayOrderNewYg) {
                this.dayOrderNewYg = dayOrderNewYg;
            }

            public int getDqStatus() {
                return dqStatus;
            }

            public void setDqStatus(int dqStatus) {
                this.dqStatus = dqStatus;
            }

            public int getBackDzStatus() {
                return backDzStatus;
            }

            public void setBackDzStatus(int backDzStatus) {
                this.backDzStatus = backDzStatus;
            }

            public int getIsZb() {
                return isZb;
            }

            public void setIsZb(int isZb) {
                this.isZb = isZb;
            }

            public int getLookLive() {
                return lookLive;
            }

            public void setLookLive(int lookLive) {
                this.lookLive = lookLive;
            }

            public String getMemo() {
                return memo;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }

            public String getCreateDateTime() {
                return createDateTime;
            }

            public void setCreateDateTime(String createDateTime) {
                this.createDateTime = createDateTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getDeletedAt() {
                return deletedAt;
            }

            public void setDeletedAt(String deletedAt) {
                this.deletedAt = deletedAt;
            }

            /**
             * Reads 0 until set. Any meaning given to particular status numbers lives outside this
             * class.
             */
            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getInvalid() {
                return invalid;
            }

            public void setInvalid(int invalid) {
                this.invalid = invalid;
            }
        }

        /**
         * One entry of ResultBean.userTools. Each field is independent and none is validated, so
         * on an entry whose setters were not all called, toolUrl or toolImgUrl reads null.
         */
        public static class UserToolBean {
            private String id;
            /**
             * An int that defaults to 0 when unset, so 0 cannot mark "no type" apart from a real
             * type of 0.
             */
            private int toolType;
            private String toolTitle;
            private String toolImgUrl;
            private String toolUrl;
            /**
             * A String here, unlike the int vipType in UserInfoBean; see the conversion note there
             * before comparing the two.
             */
            private String vipType;
            private String createDateTime;
            private String updateTime;
            /**
             * Typed Object, so any value can be stored. Readers must test with instanceof before
             * casting, because casting a non-String value to String throws ClassCastException.
             */
            private Object deletedAt;
            private int status;
            private int invalid;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getToolType() {
                return toolType;
            }

            public void setToolType(int toolType) {
                this.toolType = toolType;
            }

            public String getToolTitle() {
                return toolTitle;
            }

            public void setToolTitle(String toolTitle) {
                this.toolTitle = toolTitle;
            }

            public String getToolImgUrl() {
                return toolImgUrl;
            }

            public void setToolImgUrl(String toolImgUrl) {
                this.toolImgUrl = toolImgUrl;
            }

            public String getToolUrl() {
                return toolUrl;
            }

            public void setToolUrl(String toolUrl) {
                this.toolUrl = toolUrl;
            }

            public String getVipType() {
                return vipType;
            }

            public void setVipType(String vipType) {
                this.vipType = vipType;
            }

            public String getCreateDateTime() {
                return createDateTime;
            }

            public void setCreateDateTime(String createDateTime) {
                this.createDateTime = createDateTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public Object getDeletedAt() {
                return deletedAt;
            }

            /**
             * Accepts any object or null with no type check. The type of what is stored decides
             * which casts are valid on later reads.
             */
            public void setDeletedAt(Object deletedAt) {
                this.deletedAt = deletedAt;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            /**
             * Reads 0 until set, the same as status above.
             */
            public int getInvalid() {
                return invalid;
            }

            public void setInvalid(int invalid) {
                this.invalid = invalid;
            }
        }

        /**
         * One entry of ResultBean.businessProductScope. parentId has the same String type as id,
         * so comparisons between them should use equals, since two equal strings built separately
         * can fail with ==.
         */
        public static class BusinessProductBean{
            private String id;
            private int customType;
            private String name;
            private String picUrl;
            private String jumpUrl;
            private String parentId;
            /**
             * Defaults to 0 when unset, as customType does, so a missing value and an explicit 0
             * look the same to callers.
             */
            private int scopeType;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Returns the stored int unchanged. No set of allowed values is enforced here.
             */
            public int getCustomType() {
                return customType;
            }

            public void setCustomType(int customType) {
                this.customType = customType;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Returns the text as stored. The URL is not parsed or checked, so it may be empty,
             * relative or null.
             */
            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public String getParentId() {
                return parentId;
            }

            /**
             * Accepts null, which is also the value before any call. An entry whose parentId was
             * never set therefore reads null here.
             */
            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public int getScopeType() {
                return scopeType;
            }

            /**
             * Stores any int, including negative values, without a range check.
             */
            public void setScopeType(int scopeType) {
                this.scopeType = scopeType;
            }
        }
    }
}
