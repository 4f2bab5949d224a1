/*
 * Template record whose snake_case fields are mostly private; outside code reads description, age,
 * gender, imageResource and templateId only.
 */
package com.cs.bd.jaltanor.data.bean.jalvolin

data class FuseFaceTemplatesDTO(
    private val module_id: Int,
    private val template_id: Int,
    private val template_name: String?,
    private val origin_image: String?,
    private val image_resource: String?,
    private val provider: Int,
    val description: String?,
    private val create_date: Long,
    private var isNewFuseFace: Boolean,
    val age: Int,
    val gender: String
) {

    /**
     * Exposes the private image_resource field under a camelCase name.
     */
    val imageResource: String? get() = image_resource

    val templateId: Int get() = template_id

}
