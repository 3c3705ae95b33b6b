// Stands in for the pre-AndroidX support library's Fragment, which the served Facebook SDK 5.15.3
// (built before AndroidX) names in its LoginManager overloads. javac must see the type to choose an
// overload; the app calls none of them with it (it signs in through the Activity overload), so the
// type is empty.
package android.support.v4.app;

public class Fragment {
}
