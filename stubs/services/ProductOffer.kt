/*
 * Stand-in for the monetization library's product offer shown on its onboarding screen.
 */
package services

class ProductOffer(@JvmField val productId: String)
