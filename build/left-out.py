#!/usr/bin/env python3
"""Rewrites left-out.txt: the source files of src/main/java and stubs/ that don't compile yet.

Run from the project's root after one build (it needs target/classpath.txt, the R sources and the
Kotlin compiler that the build fetched into the local Maven repository). kotlinc compiles the
Kotlin files against the Java sources, javac the Java files against kotlinc's output; the files
with errors are left out, and again, until the rest compiles.
"""
import glob, os, re, shutil, subprocess

M2 = os.path.expanduser("~/.m2/repository")
KOTLINC = [glob.glob(os.path.join(M2, p))[-1] for p in [
    "org/jetbrains/kotlin/kotlin-compiler-embeddable/2.2.21/*.jar",
    "org/jetbrains/kotlin/kotlin-stdlib/2.2.21/kotlin-stdlib-2.2.21.jar",
    "org/jetbrains/kotlin/kotlin-script-runtime/2.2.21/*.jar",
    "org/jetbrains/kotlin/kotlin-reflect/*/kotlin-reflect-*.jar",
    "org/jetbrains/kotlin/kotlin-daemon-embeddable/2.2.21/*.jar",
    "org/jetbrains/intellij/deps/trove4j/*/*.jar",
    "org/jetbrains/annotations/13.0/*.jar",
    "org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/*/kotlinx-coroutines-core-jvm-*.jar"]]

cp = open("target/classpath.txt").read().strip()
roots = ["src/main/java", "stubs"]
files = [os.path.join(d, f) for r in roots for d, _, fs in os.walk(r) for f in fs]
rfiles = [os.path.join(d, f) for d, _, fs in os.walk("target/generated-sources/r") for f in fs]
java = set(f for f in files if f.endswith(".java"))
kotlin = set(f for f in files if f.endswith(".kt"))
ERR = re.compile(r"^(?:[a-z]:)?(.+?\.(?:java|kt)):\d+(?::\d+)?: error", re.M)


def kotlinc():
    """Compiles the Kotlin files in kotlin against the Java files in java; returns the failing ones."""
    shutil.rmtree("target/left-out-kotlin", ignore_errors=True)
    if not kotlin:
        return set()
    src = "target/left-out-java"
    shutil.rmtree(src, ignore_errors=True)
    for f in sorted(java) + rfiles:
        out = os.path.join(src, f)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        shutil.copy(f, out)
    res = subprocess.run(["java", "-Xmx3g", "-cp", ":".join(KOTLINC), "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler",
                          "-no-stdlib", "-no-reflect", "-jvm-target", "17", "-d", "target/left-out-kotlin",
                          "-cp", cp, "-Xjava-source-roots=" + src] + sorted(kotlin), capture_output=True, text=True)
    bad = set(os.path.relpath(p) for p in ERR.findall(res.stdout + res.stderr)) & kotlin
    if res.returncode != 0 and not bad:
        bad = set(kotlin)
    return bad


def javac():
    with open("target/left-out-sources.txt", "w") as f:
        f.write("\n".join(sorted(java) + rfiles))
    res = subprocess.run(["javac", "-J-Xmx6g", "-nowarn", "-proc:none", "-encoding", "UTF-8",
                          "-Xmaxerrs", "1000000", "-d", "target/left-out-classes",
                          "-cp", "target/left-out-kotlin:" + cp, "@target/left-out-sources.txt"],
                         capture_output=True, text=True)
    return set(ERR.findall(res.stdout + res.stderr)) & java


while True:
    bad = kotlinc()
    if bad:
        kotlin -= bad
        continue
    bad = javac()
    if not bad:
        break
    java -= bad
left = sorted(set(f for f in files if f.endswith((".java", ".kt"))) - java - kotlin)
with open("left-out.txt", "w") as f:
    f.write("# Source files that the build leaves out for now: they use classes that are still missing"
            " (see README.md).\n# One path a line; build/prepare.py copies every other file of"
            " src/main/java and stubs/ into the build.\n# build/left-out.py rewrites this list.\n")
    f.write("\n".join(left) + "\n")
print("left out: %d files; compiled: %d Java, %d Kotlin" % (len(left), len(java), len(kotlin)))
