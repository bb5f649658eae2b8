package unnamed;

/** Reads the Alipay plugin's answer "resultStatus={..};memo={..};result={..}". */
public final class PayResultParser {
	private String result;

	public PayResultParser(String raw) {
		int i = raw.indexOf("result={");
		result = i < 0 ? "" : raw.substring(i + 8, raw.lastIndexOf("}"));
	}

	/** 1 when the paid order in the answer does not carry the server's sign. */
	public final int checkSign(String signInfo) {
		if (result.equals("") || result.contains(signInfo)) return 0;
		return 1;
	}
}
