/*
 * Carries one chosen photo across Android parcels: the image id, source type, status, progress and
 * failed value, written and read in a fixed order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 选中的一张照片（图库中的媒体ID）；sourceType 1 为照片，3 为评价页的“添加”格
 */
public class SelectedPhoto implements Parcelable {
	public String imageId;
	public int sourceType;
	public int status;
	public int progress;
	public int failed;

	public SelectedPhoto() {
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * The order here must match the reads in createFromParcel, because a Parcel stores values by
	 * position, not by name.
	 */
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(imageId);
		out.writeInt(sourceType);
		out.writeInt(status);
		out.writeInt(progress);
		out.writeInt(failed);
	}

	/**
	 * Raw Creator whose createFromParcel returns Object, so callers cast the result to
	 * SelectedPhoto.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		public Object createFromParcel(Parcel in) {
			SelectedPhoto p = new SelectedPhoto();
			p.imageId = in.readString();
			p.sourceType = in.readInt();
			p.status = in.readInt();
			p.progress = in.readInt();
			p.failed = in.readInt();
			return p;
		}

		public Object[] newArray(int size) {
			return new SelectedPhoto[size];
		}
	};
}
