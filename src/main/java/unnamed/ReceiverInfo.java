/*
 * Holds one delivery address: the receiver's name and phones, the street address, the region ids,
 * the post code and a default flag. The no-argument constructor keeps empty strings, zero ids and
 * false for a new form. The JSON constructor falls back to those same values for each absent key.
 */
package unnamed;

import java.io.Serializable;

/**
 * 收货人信息（收货地址列表的一项，也是新增/修改地址的表单数据）
 */
public class ReceiverInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public long id;
	public String receiverName = "";
	public String mobile = "";
	public String areaCode = "";
	public String phoneNumber = "";
	public String phoneExt = "";
	public String address = "";
	/** 省 市 区 街道，以空格分隔 */
	public String fullAddress = "";
	public int provinceId;
	public int cityId;
	public int districtId;
	public String postCode = "";
	public boolean isDefault;

	public ReceiverInfo() {
	}

	public ReceiverInfo(JsonObjectReader ob) throws JsonException {
		// ob must be non-null. The id is read as a long, while the three region ids use getInt.
		id = ob.has("ReceiverID") ? ob.getLong("ReceiverID") : 0;
		receiverName = ob.has("ReceiverName") ? ob.getString("ReceiverName") : "";
		// The field is named mobile, but it is read from the MobilePhone key.
		mobile = ob.has("MobilePhone") ? ob.getString("MobilePhone") : "";
		areaCode = ob.has("AreaCode") ? ob.getString("AreaCode") : "";
		phoneNumber = ob.has("PhoneNumber") ? ob.getString("PhoneNumber") : "";
		phoneExt = ob.has("PhoneExt") ? ob.getString("PhoneExt") : "";
		address = ob.has("Address") ? ob.getString("Address") : "";
		// Read from the FullAddr key, unlike most fields, whose key matches the field name.
		fullAddress = ob.has("FullAddr") ? ob.getString("FullAddr") : "";
		provinceId = ob.has("ProvinceID") ? ob.getInt("ProvinceID") : 0;
		cityId = ob.has("CityID") ? ob.getInt("CityID") : 0;
		districtId = ob.has("DistrictID") ? ob.getInt("DistrictID") : 0;
		postCode = ob.has("PostCode") ? ob.getString("PostCode") : "";
		// && short-circuits, so getBoolean runs only when IsDefault exists; an absent key means
		// false.
		isDefault = ob.has("IsDefault") && ob.getBoolean("IsDefault");
	}
}
