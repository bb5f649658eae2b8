package unnamed;

/**
 * 
 * JSON异常。
 */
public final class JsonException extends Exception {
	/**
	 * 异常引起的内部错误。
	 */
	private Throwable cause;

	/**
	 * 构造一个使用指定消息的JsonException例外。
	 * 
	 * @param message
	 *            描述发生的异常。描述应该是人类可读的形式。
	 */
	public JsonException(String message) {
		super(message);
	}

	/**
	 * 构造一个使用指定引起的内部错误消息的初始化。
	 * 
	 * @param t
	 *            引起的内部错误。这将保存用于以后的 {@link #getCause()}方法检索。
	 */
	public JsonException(Throwable t) {
		// The message comes from the cause. getCause returns this stored field, so it is null for
		// the message-only constructor.
		super(t.getMessage());
		this.cause = t;
	}

	/**
	 * 获取引起异常的内部错误。可能为null。
	 * 
	 * @return {@code Throwable}引起的错误。
	 */
	public final Throwable getCause() {
		return this.cause;
	}
}
