// Stand-in for the interface the data binding compiler generates in an app that uses data binding
// (androidx.databinding.DataBindingComponent). It has one getter per class holding instance
// binding adapters; the app and its libraries (databinding-adapters' adapters are all static) have
// none, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
