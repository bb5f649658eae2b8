/*
 * A plain serializable holder whose two raw lists start empty, so readers cast their elements.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 一个相册：标题、图库中的照片ID（第0项为拍照格）和各照片的选中标记
 */
public class AlbumCover implements Serializable {
	private static final long serialVersionUID = 1L;
	public String title = "";
	public String bucketId;
	public ArrayList imageIds = new ArrayList();
	public ArrayList selectedFlags = new ArrayList();
}
