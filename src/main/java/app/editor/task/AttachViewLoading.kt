package app.editor.task

/** Shows or hides the editor host's loading mask. */
fun AttachView.setLoading(show: Boolean) = requestWithCallback(show, null) {}

fun AttachView.loading(show: Boolean) = setLoading(show)

/** The same, called as a plain function. */
@JvmName("setLoadingOf")
fun setLoading(attachView: AttachView, show: Boolean) = attachView.setLoading(show)

fun showLoading(attachView: AttachView, show: Boolean) = attachView.setLoading(show)
