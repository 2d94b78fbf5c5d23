/* Stand-in for DivKit's transition notification types (DivKit is not served). */
package transitions

open class SceneTransition {
    fun interface Listener {
        fun handle(transition: SceneTransition)
    }

    fun interface Notifier {
        fun dispatch(listener: Listener, transition: SceneTransition)
    }
}
