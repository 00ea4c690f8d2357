// Stand-in for the outside JSON helper: hands on to Gson.
package jaldalix.optional.cloudgame

import com.google.gson.Gson

object abll {
    fun <T> fromJson(json: String?, cls: Class<T>): T? = if (json.isNullOrEmpty()) null else Gson().fromJson(json, cls)
}
