/*
 * Checks that every concrete view-binding class in this package inflates its layout and that each
 * view it binds lies in the inflated tree. bindingClasses lists the compiled classes of the
 * package's directories on the test classpath and keeps the ones implementing ViewBinding. The
 * test calls each class's static inflate by reflection and then reads its public instance fields.
 * It gathers every problem instead of stopping at the first, so one assertion reports all broken
 * bindings together.
 */
package com.cs.bd.jaltanor.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.jaltanor.editor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.Modifier
import java.lang.reflect.InvocationTargetException

/**
 * Inflates every view-binding class of the build through its own inflate(LayoutInflater, ViewGroup,
 * boolean) (which runs bind(View) over the layout's ids) and checks that each bound view was found;
 * a layout naming a view class the build lacks fails.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.cs.bd.jaltanor.MainApplication::class) // the views read the app through CommonUtils
class BindingInflateTest {

    private fun bindingClasses(): List<Class<*>> {
        val pkg = "com/cs/bd/jaltanor/databinding"
        // Only file-protocol resources, meaning plain class directories, are listed, so a binding
        // class packed inside a jar is not found here.
        val names = javaClass.classLoader!!.getResources(pkg).toList()
            .filter { it.protocol == "file" }
            .flatMap { File(it.toURI()).list()!!.toList() }
        // A name containing '$' is a nested or synthetic class and is dropped. distinct keeps one
        // copy of a name that appears in more than one class directory, and sorting fixes the
        // order in which failures are reported.
        return names.filter { it.endsWith("Binding.class") && '$' !in it }.distinct()
            .map { Class.forName(pkg.replace('/', '.') + "." + it.removeSuffix(".class")) }
            .filter { ViewBinding::class.java.isAssignableFrom(it) }
            // the data binding is abstract: its generated Impl inflates it
            .filter { !Modifier.isAbstract(it.modifiers) }
            .sortedBy { it.simpleName }
    }

    @Test
    fun everyBindingInflatesAndFindsItsViews() {
        // The inflater gets a real activity with the app theme set, so theme attributes used by
        // the layouts can resolve.
        val context = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        context.setTheme(R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // The parent only supplies layout params: inflate is called with attachToParent false, so
        // no root is ever added to it.
        val parent = FrameLayout(context)
        val classes = bindingClasses()
        assertTrue("no binding class in the build", classes.isNotEmpty())

        val failures = mutableListOf<String>()
        for (cls in classes) {
            try {
                val inflate = cls.getMethod(
                    "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
                )
                // inflate is a static method, so it is invoked with a null receiver.
                val binding = inflate.invoke(null, inflater, parent, false) as ViewBinding
                val root = binding.root
                if (root == null) {
                    failures += "${cls.simpleName}: no root"
                    continue
                }
                // cls.fields holds the public fields, inherited ones included. Statics are skipped
                // because field.get(binding) reads instance state.
                for (field in cls.fields) {
                    if (Modifier.isStatic(field.modifiers)) continue
                    val value = field.get(binding)
                    when {
                        value is View -> if (value !== root && !isInside(value, root)) {
                            failures += "${cls.simpleName}.${field.name}: not in the inflated tree"
                        }
                        // A nested binding from an included layout is checked through its own
                        // root. A null field of a non-View type matches none of the branches and
                        // is ignored.
                        value is ViewBinding -> if (!isInside(value.root, root)) {
                            failures += "${cls.simpleName}.${field.name}: included layout not in the tree"
                        }
                        value == null && View::class.java.isAssignableFrom(field.type) ->
                            failures += "${cls.simpleName}.${field.name}: null"
                    }
                }
            } catch (e: InvocationTargetException) {
                // The exception thrown inside inflate, for example an unknown view class, is
                // reported rather than the reflective wrapper.
                failures += "${cls.simpleName}: ${e.targetException}"
            } catch (e: ReflectiveOperationException) {
                failures += "${cls.simpleName}: $e"
            }
        }
        // Comparing the count with 0 lets the message list every failing binding at once.
        assertEquals("bindings that failed:\n" + failures.joinToString("\n"), 0, failures.size)
    }

    /**
     * Climbs parent links from the view until it meets root or reaches a parent that is not a
     * View. For example, a view two levels below root returns true on the third check.
     */
    private fun isInside(view: View, root: View): Boolean {
        var v: Any? = view
        while (v is View) {
            if (v === root) return true
            v = v.parent
        }
        return false
    }
}
