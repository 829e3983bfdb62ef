package my.game.sntat;

/**
 * A delegate (type "delegate") or trader (type "trader") of the merchants list. A delegate has
 * a WhatsApp number; a trader has a store name, a percentage and map coordinates. Values a
 * constructor does not take stay null.
 */
public class DelegateItem {
    public final String type;
    public final String remark;
    public final String name;
    public final String country;
    public final String city;
    public final String phone;
    public final String address;
    /** Special referral code. */
    public final String code;
    public final String whatsapp;
    public final String percentage;
    public final String storeName;
    public final String latitude, longitude;

    public DelegateItem(String remark, String name, String country, String city, String phone, String address,
                        String code, String whatsapp) {
        this("delegate", remark, name, country, city, phone, address, code, whatsapp, null, null, null, null);
    }

    public DelegateItem(String remark, String name, String country, String city, String phone, String address,
                        String code, String percentage, String storeName, String latitude, String longitude) {
        this("trader", remark, name, country, city, phone, address, code, null, percentage, storeName, latitude,
                longitude);
    }

    private DelegateItem(String type, String remark, String name, String country, String city, String phone,
                         String address, String code, String whatsapp, String percentage, String storeName,
                         String latitude, String longitude) {
        this.type = type;
        this.remark = remark;
        this.name = name;
        this.country = country;
        this.city = city;
        this.phone = phone;
        this.address = address;
        this.code = code;
        this.whatsapp = whatsapp;
        this.percentage = percentage;
        this.storeName = storeName;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
