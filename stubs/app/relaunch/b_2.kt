/*
 * Stand-in for the monetization library's relaunch callback: an activity that implements it is
 * told through b() when the library's relaunch flow on its resume is over.
 */
package app.relaunch

interface b_2 {
    fun b(stateChange: x_2)
}
