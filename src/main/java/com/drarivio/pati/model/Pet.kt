package com.drarivio.pati.model

import java.io.Serializable

/**
 * The user's adopted pet: its name, its model ("Cat" or another kind) and its picture.
 * User parcels it through Java serialization and Room stores it as JSON (UserPetConverters).
 */
data class Pet(
    var name: String? = null,
    var model: String? = null,
    var image: String? = null
) : Serializable
