/*
 * Holds one file part for HttpClient.upload: fileName, formFieldName and contentType go into the
 * part header, and null data sends an empty body.
 */
package unnamed;

/**
 * 上传的一个文件（表单中的一部分）。
 */
public final class FormFile {
	public String fileName;
	public byte[] data;
	public String formFieldName;
	public String contentType;

	public FormFile(String fileName, byte[] data, String formFieldName, String contentType) {
		this.fileName = fileName;
		this.data = data;
		this.formFieldName = formFieldName;
		this.contentType = contentType;
	}
}
