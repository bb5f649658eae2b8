/*
 * Walks a JSON reader's Deliver and COST entries when present, parsing COST through CostInfo. A
 * null reader skips all parsing, and JsonException propagates to the caller.
 */
package unnamed;

import java.io.Serializable;

public final class DeliverInfo implements Serializable {
    private static final long serialVersionUID = -2727716876178530304L;

    public DeliverInfo(JsonObjectReader reader) throws JsonException {

        if (reader != null) {
            if (reader.has("Deliver")) {
                reader.getString("Deliver");
            }
            if (reader.has("COST")) {
                new CostInfo(reader.getJsonObject("COST"));
            }
        }

    }

}
