/*
 * Pairs a deep link's type with its optional parsed extra data.
 */
package it.alvelix.loft.manager

class DeeplinkData(val type: DeeplinkType, val extra: DeeplinkExtra?)
