/*
 * Stand-in for the maker's own logging facade, which no registry serves: a logger over
 * java.util.logging, whose default handler writes to stderr.
 */
package fleet.util.logging

import java.util.logging.Level
import java.util.logging.Logger
import kotlin.reflect.KClass

object KLoggers {
  fun logger(owner: KClass<*>): KLogger = KLogger(Logger.getLogger(owner.java.name))
}

class KLogger(private val logger: Logger) {
  val isTraceEnabled: Boolean
    get() = logger.isLoggable(Level.FINEST)

  fun error(t: Throwable) = logger.log(Level.SEVERE, t.message, t)

  fun warn(message: String) = logger.warning(message)

  fun trace(message: String) = logger.finest(message)
}
