/*
 * Base type for the extra data carried by a stored deep link.
 */
package it.alvelix.loft.manager

open class DeeplinkExtra
