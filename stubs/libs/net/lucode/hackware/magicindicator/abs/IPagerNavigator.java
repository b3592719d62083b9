// Stand-in for MagicIndicator: what a navigator shown by MagicIndicator implements.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    default void onAttachToMagicIndicator() {
    }

    default void onDetachFromMagicIndicator() {
    }
}
