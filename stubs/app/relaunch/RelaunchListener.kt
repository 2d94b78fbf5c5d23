/*
 * Stand-in for the monetization library's relaunch callback: an activity that implements it is
 * told through onRelaunchComplete() when the library's relaunch flow on its resume is over.
 */
package app.relaunch

interface RelaunchListener {
    fun onRelaunchComplete(stateChange: RelaunchResult)
}
