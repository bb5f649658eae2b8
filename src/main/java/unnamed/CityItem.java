/*
 * A region parsed from JSON that can be passed as either Serializable or Parcelable.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 一个地区（省、市或区）
 */
public class CityItem implements Serializable, Parcelable {
	private static final long serialVersionUID = 1L;
	public int id;
	public int code;
	public String name = "";

	public CityItem(JsonObjectReader ob) throws JsonException {
		id = ob.has("ID") ? ob.getInt("ID") : 0;
		// Without a Code key the code falls back to the id.
		code = ob.has("Code") ? ob.getInt("Code") : id;
		name = ob.has("Name") ? ob.getString("Name") : "";
	}

	CityItem(Parcel in) {
		// Fields are read in the order writeToParcel writes them (id, code, name); changing one
		// side without the other corrupts the item.
		id = in.readInt();
		code = in.readInt();
		name = in.readString();
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(id);
		out.writeInt(code);
		out.writeString(name);
	}

	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		public Object createFromParcel(Parcel in) {
			return new CityItem(in);
		}

		public Object[] newArray(int size) {
			return new CityItem[size];
		}
	};
}
