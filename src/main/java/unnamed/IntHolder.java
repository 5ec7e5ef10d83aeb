/*
 * Exposes nullable hours, minutes and seconds, each with a getter and a setter.
 */
package unnamed;

public interface IntHolder extends NullableIntCell {    

    Integer getHours();

    void setHours(Integer hours);

    Integer getMinutes();

    void setMinutes(Integer minutes);

    Integer getSeconds();

    void setSeconds(Integer seconds);
}
