/*
 * Stand-in for the monetization library's relaunch result, handed to
 * RelaunchListener.onRelaunchComplete().
 */
package app.relaunch

class RelaunchResult
