/*
 * Turns a template-list response into age groups of fusion templates for the gender the caller
 * asked for, and hands the groups to a suspended coroutine. On an error it resumes with an empty
 * list. On success it reads each template's description as "age;gender", groups the templates by
 * that age, and orders the groups with JalvoLinSceneComparator. It then filters each group by
 * gender and resumes with the groups that still have templates. canResumed is shared through a Ref
 * with whoever built this callback, so the continuation is resumed at most once across every path
 * that checks it.
 */
package com.cs.bd.jaltanor.func.calbetor.viewmodel

import calbetor.scene.JalvoLinSceneComparator
import app.net.api.ApiResult
import com.cs.bd.jaltanor.data.bean.jalvolin.JalvoLinSceneParentItemDTO
import com.cs.bd.jaltanor.data.bean.jalvolin.FuseFaceTemplatesDTO
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import java.util.Locale

class FuseFaceTemplatesCallback(
    private val stepTimestamp: Ref.LongRef,
    private val canResumed: Ref.BooleanRef,
    private val continuation: CancellableContinuation<List<JalvoLinSceneParentItemDTO>>,
    private val gender: String,
    private val viewModel: JalvoLinViewModel
) : (ApiResult<Array<FuseFaceTemplatesDTO>>) -> Unit {
    override fun invoke(it: ApiResult<Array<FuseFaceTemplatesDTO>>) {
        val costTime = (System.currentTimeMillis() - stepTimestamp.element) / 1000F
        val error = it.error
        val list_templates= it.data
            // The error path resumes with an empty list and parses nothing, even if data is also
            // present.
            if (error != null){
                //具体请求失败
                if (canResumed.element) {
                    canResumed.element = false
                    continuation.resume(emptyList())
                }
            }else{

            //数据成功
            "整合数据时候的男女= $gender"
                // The value is copied here because the mapping lambda below declares its own
                // gender for each template. The filter lowercases it: "male" keeps every template
                // whose gender is not "w", and any other value keeps every one whose gender is not
                // "m", so untagged templates stay in both.
                val gender_info=gender

                // 将array转化为List<JalvoLinSceneParentItemDTO>，按年龄分组
             val list_responseTemplates: List<JalvoLinSceneParentItemDTO> = list_templates?.toList()
                 ?.map { template->
                     val info=template.description?.split(";") ?: emptyList()
                     // Example: description "age10;m" splits into ["age10", "m"], and stripping
                     // non-digits leaves "10".
                     val ageString = info.getOrNull(0)?.replace("[^0-9]".toRegex(), "")
                     // Only 10 and 18 are kept as ages. Anything else becomes 5: "age7" parses to
                     // 7 and maps to 5, and so does a null description, which gives no first part.
                     val title=ageString?.toIntOrNull()?.takeIf { it == 10 || it == 18 } ?: 5
                     // A description without ";" leaves gender empty.
                     val gender = if (info.size > 1) info[1] else "" // gender 是 description 的第二部分
                     template.copy(age = title,gender =gender ) }
                 ?.groupBy { it.age }
                 ?.let { templatesMap ->
                     templatesMap.map { entry ->
                         val title = entry.key.toString()
                         // groupBy keeps keys in first-appearance order, and each key becomes the
                         // title: age 10 yields the title "10". The final order comes from the
                         // comparator.
                         val childItems = entry.value
                         JalvoLinSceneParentItemDTO(title, childItems)
                     }
                 }
                 ?: emptyList() // 没有模板数据时返回一个空列表

             // 排序后按性别过滤每个分组内的模板
             var list_finalTemplates = list_responseTemplates.sortedWith(
                 JalvoLinSceneComparator<Any>()
             ).map { parentDto ->
                 parentDto.copy(childItems = parentDto.childItems.filter { template ->
                     when (gender_info.lowercase(Locale.getDefault())) {
                         "male" -> template.gender == "m" || template.gender.isEmpty() || template.gender != "w"
                         "female" -> template.gender == "w" || template.gender.isEmpty() || template.gender != "m"
                         else -> template.gender == "w" || template.gender.isEmpty() || template.gender != "m"
                     }
                 })
             }

             list_finalTemplates.forEach { parentDto ->
                 "  Title: ${parentDto.title}"
                 parentDto.childItems.forEach { childDto ->
                     childDto.templateId}}


            // Groups left empty by the gender filter are dropped, so the caller never receives a
            // title without templates. The continuation resumes once only.
            if (!canResumed.element) return
            canResumed.element = false
            continuation.resume(list_finalTemplates. filter { it.childItems.isNotEmpty() })// 过滤掉 childItems 为空的 JalvoLinSceneParentItemDTO
        }
    }
}
