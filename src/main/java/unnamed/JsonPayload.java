/*
 * Subclass of org.json.JSONObject that adds no members.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonPayload extends JSONObject {
}
