/*
 * Label is an empty class with no fields or methods.
 */
package learn.net.netlearn.netBean.homebean;

public class Label {
}
