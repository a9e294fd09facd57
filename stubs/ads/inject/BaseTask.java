// Plain stand-in declarations for the ad SDK's internals (not rebuilt): only the members that ads/inject calls.
package ads.inject;

abstract class BaseTask {
    java.lang.reflect.Method method;
    TaskConfig target;
    AdSignalsMessage.Builder builder;
    BaseTask(Object...a){}
    abstract void updateValue()throws IllegalAccessException,java.lang.reflect.InvocationTargetException;
}
