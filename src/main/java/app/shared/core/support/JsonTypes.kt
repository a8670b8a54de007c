/*
 * Gson TypeToken subclasses that keep generic type arguments at runtime.
 */
package app.shared.core.support

import com.google.gson.reflect.TypeToken

object JsonTypes {

    /** A JSON object of strings. */
    class MapTypeToken : TypeToken<HashMap<String, String>>()
}
