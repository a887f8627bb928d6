/* Stand-in for Luban 1.x image compression (top.zibin:Luban is served by no registry): which paths to compress at all. */
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
