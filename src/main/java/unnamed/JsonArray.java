/*
 * Holds a JSON array as a raw ArrayList of values, built from parsed text, a collection or any
 * Java array. The tokener constructor reads each element through the tokener's nextValue. toString
 * renders each value with JsonObjectReader.valueToString and joins them with commas. getJsonObject
 * reads one element back as an object.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;

/**
 * JSON数组，这是一个专门针对JSON的数组对象。 JsonArray可以将JSON Array文本、集合和数组转换为一个数组，也可以将自身转换为JSON Array文本。
 * 
 */
public final class JsonArray  {
	/**
	 * JSON数组对应一个LIST。
	 */
	public ArrayList values;

	/**
	 * 构造一个空的JsonArray，该数组没有元素。
	 */
	public JsonArray() {
		super();
		values = new ArrayList();
	}
	/**
	 * 从一个JsonTokener中创建一个JsonArray。 
	 * @param x 一个JsonTokener
	 * @exception JsonException 语法错误
	 */
	public JsonArray(JsonTokener x) throws JsonException {
		this();
		// The closer must match the opener: '[' pairs with ']' and '(' pairs with ')'.
		char closeBrace;
		char c = x.nextClean();
		if (c == '[') {
			closeBrace = ']';
		} else if (c == '(') {
			closeBrace = ')';
		} else 	{
			throw x.syntaxError("A JSONArray text must start with '['");
		}
		if (x.nextClean() == ']') {
			return;
		}
		x.back();
		for (;;) {
			// A comma where a value should be records a null element, so "[1,,2]" gives 1, null,
			// 2. back() returns the comma so that the separator switch below consumes it.
			if (x.nextClean() == ',') {
				x.back();
				values.add(null);
			} else {
				x.back();
				values.add(x.nextValue());
			}
			c = x.nextClean();
			switch (c) {
			// ';' is accepted as a separator just like ','. A separator followed by ']' ends the
			// array, so "[1,]" holds only 1.
			case ';':
			case ',':
				if (x.nextClean() == ']') {
					return;
				}
				x.back();
				break;
			case ')':
			case ']':
				// A closer that doesn't match the opener, such as "(1]", is rejected.
				if (closeBrace != c) {
					throw x.syntaxError("Expected a '" + new Character(closeBrace)
							+ "'");
				}
				return;
			default:
				throw x.syntaxError("Expected a ',' or ']'");
			}
		}
	}


	/**
	 * 通过一个现有的集合来构造一个新的JsonArray，集合中的元素会被复制到新的LIST中。
	 * 
	 * @param list
	 *            一个集合，为null时创建空数组。
	 */
	public JsonArray(Collection list) {
		values = list == null ? new ArrayList()  : new ArrayList(list);
	}

	/**
	 * 构造一个JsonArray。JsonArray的构造函数接收一个数组或基础类型数组参数。
	 * 
	 * @param array
	 *            数组对象。
	 * @exception JsonException
	 *                如果不是数组对象或基础类型数组。
	 */
	public JsonArray(Object array) throws JsonException {
		this();
		// Primitive arrays are accepted too, because Array.get boxes each element; an int[] {1, 2}
		// becomes Integer 1 and Integer 2.
		if (array.getClass().isArray()) {
			int length = Array.getLength(array);
			for (int i = 0; i < length; i += 1) {
				Object element = Array.get(array, i);
				values.add(element);
			}
		} else {
			throw new JsonException(
					"JSONArray initial value should be a string or collection or array.");
		}
	}

	/**
	 * 获取按给定索引位置获取JsonObjectReader类型的元素。
	 * 
	 * @param index 元素在数组中的索引位置。
	 * @exception JsonException 如果该元素不存在或不是JsonObjectReader对象。
	 */
	public final JsonObjectReader getJsonObject(int index) throws JsonException {
		// An out-of-range index and a stored null both come out as null and give the same
		// not-found error.
		Object object = index >= 0 && index < values.size() ? values.get(index) : null;
		if (object == null) {
			throw new JsonException("JSONArray[" + index + "] not found.");
		}
		if (!(object instanceof JsonObjectReader)) {
			throw new JsonException("JSONArray[" + index + "] is not a JSONObject.");
		}
		return (JsonObjectReader) object;
	}

	/**
	 * 将所有元素转换为文本，并用给定的分隔符连接起来。
	 * @return 一个字符串。
	 */
	private String join(String separator) throws JsonException {
		int len = values.size();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < len; i += 1) {
			if (i > 0) {
				sb.append(separator);
			}
			sb.append(JsonObjectReader.valueToString(values.get(i)));
		}
		return sb.toString();
	}

	/**
	 * 制作一个紧凑打印的JSON文本字符串。这个字符串用[ ] (方括号) 括起来，并用逗号分开。
	 * @return 一个字符串，转换失败时返回null。
	 */
	public final String toString() {
		try {
			return '[' + join(",") + ']';
		} catch (Exception e) {
			return null;
		}
	}

}
