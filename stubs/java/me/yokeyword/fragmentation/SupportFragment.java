// Stand-in for Fragmentation's SupportFragment (temporary: the stubs branch brings the working one).
package me.yokeyword.fragmentation;

public class SupportFragment extends androidx.fragment.app.Fragment {
}
