// Stand-in for the Usercentrics SDK: a card of the TV second layer (only passed around as a type).
package com.usercentrics.sdk.models.settings

class PredefinedTVSecondLayerCardEntry
