/*
 * Holds a load state plus optional data or error; state defaults to LOADING.
 */
package it.alvelix.loft.ui.main

class ModelData<T> constructor(

    var state: ModelDataState = ModelDataState.LOADING,
    var data: T? = null,
    var error: ModelDataError?

)
