// Stand-in for the runtime's B4AActivity: the activity that takes the menu items a program adds.
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
