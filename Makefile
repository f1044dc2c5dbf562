J = $(dir $(realpath $(shell which javac)))../include
CP = /usr/share/java/guava.jar:/usr/share/java/junit4.jar

all:
	javac -d build -cp $(CP) $(shell find src -name '*.java')
	gcc -shared -fPIC -I$(J) -I$(J)/linux -o build/libbuzhash.so src/main/c/buzhash.c

test: all
	java -Djava.library.path=build -cp build:$(CP) org.junit.runner.JUnitCore com.devsmart.bdiff.buzhash.NativeBuzhashTest
