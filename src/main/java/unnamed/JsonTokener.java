/*
 * Character cursor over a source string, used by JsonObjectReader and JsonArray. next and back
 * move one step, nextClean skips whitespace, and nextString reads a quoted string with escapes.
 * nextValue reads any value and hands nested objects and arrays to their classes with the same
 * tokener. Char 0 serves as the end-of-input marker.
 */
package unnamed;

/**
 * JSON文本的分析器，JsonObjectReader和JsonArray用它读取JSON文本。
 */
public final class JsonTokener {
	private final String source;
	private int index;

	public JsonTokener(String source) {
		// A null source reads as empty.
		this.source = source == null ? "" : source;
	}

	public char next() {
		// Past the end it returns 0 but still advances, so a later back lands on the same spot; a
		// literal NUL in the text also reads as the end.
		char c = index < source.length() ? source.charAt(index) : 0;
		index++;
		return c;
	}

	public void back() {
		if (index > 0) {
			index--;
		}
	}

	public char nextClean() {
		char c;
		do {
			c = next();
		} while (c != 0 && c <= ' ');
		return c;
	}

	public String nextString(char quote) throws JsonException {
		StringBuilder sb = new StringBuilder();
		for (;;) {
			char c = next();
			// A raw newline inside quotes is an error; it must be escaped.
			if (c == 0 || c == '\n' || c == '\r') {
				throw syntaxError("Unterminated string");
			}
			if (c == quote) {
				return sb.toString();
			}
			if (c == '\\') {
				c = next();
				switch (c) {
				case 'b': sb.append('\b'); break;
				case 't': sb.append('\t'); break;
				case 'n': sb.append('\n'); break;
				case 'f': sb.append('\f'); break;
				case 'r': sb.append('\r'); break;
				case 'u':
					if (index + 4 > source.length()) {
						throw syntaxError("Bad escape");
					}
					try {
						sb.append((char) Integer.parseInt(source.substring(index, index + 4), 16));
					} catch (NumberFormatException e) {
						throw syntaxError("Bad escape");
					}
					index += 4;
					break;
				// Any other escaped character is kept as is, so \", \\ and \/ each give the
				// character itself.
				default: sb.append(c);
				}
			} else {
				sb.append(c);
			}
		}
	}

	public Object nextValue() throws JsonException {
		char c = nextClean();
		if (c == '"' || c == '\'') {
			return nextString(c);
		}
		if (c == '{') {
			// Stepping back lets the nested constructor see its own opening bracket.
			back();
			return new JsonObjectReader(this);
		}
		if (c == '[' || c == '(') {
			back();
			return new JsonArray(this);
		}
		StringBuilder sb = new StringBuilder();
		// Unquoted text runs until a delimiter or a control character.
		while (c >= ' ' && ",:]}/\\\"[{;=#)".indexOf(c) < 0) {
			sb.append(c);
			c = next();
		}
		back();
		String s = sb.toString().trim();
		if (s.length() == 0) {
			throw syntaxError("Missing value");
		}
		if (s.equals("true")) {
			return Boolean.TRUE;
		}
		if (s.equals("false")) {
			return Boolean.FALSE;
		}
		if (s.equals("null")) {
			return null;
		}
		try {
			// A '.', 'e' or 'E' means a Double; a word such as hello contains 'e', fails to parse
			// as a number and falls back to the string.
			if (s.indexOf('.') >= 0 || s.indexOf('e') >= 0 || s.indexOf('E') >= 0) {
				return Double.valueOf(s);
			}
			long l = Long.parseLong(s);
			// Whole numbers that fit an int become Integer and larger ones Long, e.g. 42 versus
			// 3000000000; numbers beyond the long range fall back to the string.
			return l == (int) l ? (Object) Integer.valueOf((int) l) : (Object) Long.valueOf(l);
		} catch (NumberFormatException e) {
			return s;
		}
	}

	public JsonException syntaxError(String message) {
		return new JsonException(message + " at character " + index);
	}
}
