// Plain stand-in declarations for the ad SDK's internals (not rebuilt): only the members that ads/inject calls.
package ads.inject;

abstract class eu1 {
    pn1.a_2 e_3;
    java.lang.reflect.Method f;
    eu1(Object...a){}
    abstract void a()throws IllegalAccessException,java.lang.reflect.InvocationTargetException;
}
