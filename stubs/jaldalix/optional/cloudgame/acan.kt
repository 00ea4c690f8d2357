// Stand-in for the cloud environment's bridge: the init info is the file that cloudgame.info names.
package jaldalix.optional.cloudgame

import java.io.File

object acan {
    interface ab<T> {
        fun receive(result: T)
    }

    fun getInitInfo(receiver: ab<String>) = receiver.receive(File(System.getProperty("cloudgame.info")).readText())
}
