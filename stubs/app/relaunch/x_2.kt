/*
 * Stand-in for the monetization library's relaunch result, handed to b_2.b().
 */
package app.relaunch

class x_2
