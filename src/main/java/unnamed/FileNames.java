/*
 * Holds two static helpers: a check that a string is usable as a single file name, and a lookup
 * that reads a JSON string property.
 */
package unnamed;

public abstract class FileNames {

   public static final AppTrace EIGHT_DIGITS = new AppTrace("\\d{8}");


   /**
    * Rejects blank names, "." and "..", and any name containing whitespace, a control character or
    * one of / \ ? # %. For example, "a b" and "x/y" fail, while "report_1.txt" passes.
    */
   public static final boolean isSafeFileName(String name) {
      if (!StringSplitter.isBlank(name) && !name.equals(".") && !name.equals("..")) {
         for(int i = 0; i < name.length(); ++i) {
            char c = name.charAt(i);
            if (ComposeUiKt.isWhitespace(c) || Character.isISOControl(c) || c == '/' || c == '\\' || c == '?' || c == '#' || c == '%') {
               return false;
            }
         }

         return true;
      } else {
         return false;
      }
   }

   public static final String getStringProperty(JsonObject object, String key) {
      JsonElement element = (JsonElement)object.get(key);
      String content = null;
      if (element != null) {
         JsonPrimitive jsonPrimitive = JsonTypes.getJsonPrimitive(element);
         if (!(jsonPrimitive instanceof JsonNull)) {
            content = jsonPrimitive.getContent();
         }
      }

      // A missing key, a JSON null or null content all give the empty string.
      if (content == null) {
         return "";
      }
      return content;
   }
}
