/*
 * Pairs an error kind with an optional payload of any type.
 */
package it.alvelix.loft.ui.main

class ModelDataError constructor(

    var errorType: ModelDataErrorType,
    var data: Any?

)
