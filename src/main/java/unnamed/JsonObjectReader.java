/*
 * Recursive-descent parser for a JSON object that keeps members in insertion order and offers
 * typed getters. The constructor pulls keys and values from a JsonTokener, which hands nested
 * objects and arrays back to this class and to JsonArray, so one tokener is shared down the whole
 * tree. Getters throw JsonException when a key is missing or the value has the wrong type, so
 * callers test has first. toString writes the map back out as JSON text.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * JSON对象，从JSON文本读出键值对，供各个解析类按键读取。
 */
public final class JsonObjectReader {
	/**
	 * Keys are strings. Values are String, Boolean, Integer, Long, Double, JsonObjectReader or
	 * JsonArray, never null.
	 */
	private final LinkedHashMap map = new LinkedHashMap();

	public JsonObjectReader(String json) throws JsonException {
		this(new JsonTokener(json));
	}

	public JsonObjectReader(JsonTokener x) throws JsonException {
		if (x.nextClean() != '{') {
			throw x.syntaxError("A JSONObject text must begin with '{'");
		}
		for (;;) {
			char c = x.nextClean();
			if (c == 0) {
				throw x.syntaxError("A JSONObject text must end with '}'");
			}
			if (c == '}') {
				return;
			}
			x.back();
			// Keys are read as values, so unquoted keys are accepted, and a key parsed as a number
			// or boolean is stored as its text.
			String key = String.valueOf(x.nextValue());
			c = x.nextClean();
			// Accepts ':', '=' or '=>' between key and value; after '=', a character other than
			// '>' is pushed back.
			if (c == '=') {
				if (x.next() != '>') {
					x.back();
				}
			} else if (c != ':') {
				throw x.syntaxError("Expected a ':' after a key");
			}
			Object v = x.nextValue();
			// A JSON null is dropped, so has() is false for a key whose value is null.
			if (v != null) {
				// A repeated key overwrites the earlier value but keeps its first position.
				map.put(key, v);
			}
			c = x.nextClean();
			if (c == '}') {
				return;
			}
			// ',' or ';' separate members. A trailing separator before '}' is accepted, because
			// the loop start returns on '}'.
			if (c != ',' && c != ';') {
				throw x.syntaxError("Expected a ',' or '}'");
			}
		}
	}

	public boolean has(String key) {
		return map.containsKey(key);
	}

	private Object get(String key) throws JsonException {
		Object o = map.get(key);
		if (o == null) {
			throw new JsonException("JSONObject[" + key + "] not found.");
		}
		return o;
	}

	public String getString(String key) throws JsonException {
		Object o = get(key);
		// Non-string values come back as JSON text, e.g. the number 5 gives "5" and a nested
		// object gives its full text.
		return o instanceof String ? (String) o : valueToString(o);
	}

	public int getInt(String key) throws JsonException {
		// Truncates to int, e.g. 4294967297 becomes 1.
		return (int) getLong(key);
	}

	public long getLong(String key) throws JsonException {
		Object o = get(key);
		try {
			// Strings are parsed as doubles and then truncated, e.g. "12.9" gives 12.
			return o instanceof Number ? ((Number) o).longValue() : (long) Double.parseDouble(o.toString());
		} catch (NumberFormatException e) {
			throw new JsonException("JSONObject[" + key + "] is not a number.");
		}
	}

	public boolean getBoolean(String key) throws JsonException {
		Object o = get(key);
		// Accepts Boolean values, the strings true and false in any case, and "1" or "0", which
		// includes the numbers 1 and 0.
		if (o.equals(Boolean.TRUE) || "true".equalsIgnoreCase(o.toString()) || "1".equals(o.toString())) {
			return true;
		}
		if (o.equals(Boolean.FALSE) || "false".equalsIgnoreCase(o.toString()) || "0".equals(o.toString())) {
			return false;
		}
		throw new JsonException("JSONObject[" + key + "] is not a Boolean.");
	}

	public JsonObjectReader getJsonObject(String key) throws JsonException {
		Object o = get(key);
		if (!(o instanceof JsonObjectReader)) {
			throw new JsonException("JSONObject[" + key + "] is not a JSONObject.");
		}
		return (JsonObjectReader) o;
	}

	public JsonArray getJsonArray(String key) throws JsonException {
		Object o = get(key);
		if (!(o instanceof JsonArray)) {
			throw new JsonException("JSONObject[" + key + "] is not a JSONArray.");
		}
		return (JsonArray) o;
	}

	public static String valueToString(Object value) throws JsonException {
		if (value == null) {
			return "null";
		}
		// NaN and infinities have no JSON form, so they throw.
		if (value instanceof Double && (((Double) value).isInfinite() || ((Double) value).isNaN())) {
			throw new JsonException("JSON does not allow non-finite numbers.");
		}
		if (value instanceof Number || value instanceof Boolean || value instanceof JsonObjectReader || value instanceof JsonArray) {
			return value.toString();
		}
		String s = value.toString();
		StringBuilder sb = new StringBuilder("\"");
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '"' || c == '\\') {
				sb.append('\\').append(c);
			} else if (c == '\n') {
				sb.append("\\n");
			} else if (c == '\r') {
				sb.append("\\r");
			} else if (c == '\t') {
				sb.append("\\t");
			} else if (c < ' ') {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.append('"').toString();
	}

	public String toString() {
		try {
			StringBuilder sb = new StringBuilder("{");
			for (Iterator it = map.keySet().iterator(); it.hasNext();) {
				Object k = it.next();
				// A length above 1 means a member was already written, so a comma is needed first.
				if (sb.length() > 1) {
					sb.append(',');
				}
				sb.append(valueToString(k)).append(':').append(valueToString(map.get(k)));
			}
			return sb.append('}').toString();
		} catch (JsonException e) {
			// A non-finite number anywhere makes toString return null instead of throwing.
			return null;
		}
	}
}
