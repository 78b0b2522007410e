#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), from the project's root.

1. Copies src/main/java to target/build-src and stubs/ to target/build-stubs, less the files that
   left-out.txt names.
2. Unpacks the AARs that Maven copied to target/aar-files: their classes.jar and libs/*.jar go into
   target/classes (androidx.test ones into target/test-classes), their res/ is rewritten into forms
   that Debian's aapt (v1) reads.
3. Runs aapt over src/main/res and the libraries' res: R classes into target/generated-sources/r,
   the resource table into target/resources.ap_, which Robolectric loads through
   com/android/tools/test_config.properties.
4. Writes the compile classpath to target/classpath.txt (for ../shared/census).
"""
import glob, os, re, shutil, subprocess, sys, zipfile

T = "target"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
TEST_AARS = ("monitor-", "espresso-idling-resource-")


def left_out():
    names = set()
    if os.path.exists("left-out.txt"):
        for line in open("left-out.txt", encoding="utf-8"):
            line = line.strip()
            if line and not line.startswith("#"):
                names.add(line)
    return names


def copy_sources(root, dest, skip):
    dest = os.path.join(T, dest)
    shutil.rmtree(dest, ignore_errors=True)
    os.makedirs(dest)
    for d, _, fs in os.walk(root):
        for f in fs:
            src = os.path.join(d, f)
            if src in skip:
                continue
            out = os.path.join(dest, os.path.relpath(src, root))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            shutil.copy2(src, out)


def unzip_into(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith("/") or n.startswith("META-INF/"):
                continue
            z.extract(n, dest)


MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>')


def fix_values(text, macros):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
    text = re.sub(r'<dimen name="([^"]+)">([-0-9.]+%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = MACRO.sub("", text)
    return text


def fix_res(src, dest):
    shutil.rmtree(dest, ignore_errors=True)
    shutil.copytree(src, dest)
    macros = {}
    for f in glob.glob(os.path.join(dest, "values*", "*.xml")):
        for name, value in MACRO.findall(open(f, encoding="utf-8").read()):
            macros[name] = value
    for f in glob.glob(os.path.join(dest, "*", "*.xml")):
        text = open(f, encoding="utf-8").read()
        folder = os.path.basename(os.path.dirname(f))
        new = text
        if folder.startswith("values"):
            new = fix_values(new, macros)
        else:
            new = re.sub(r'="@id/', '="@+id/', new)
        for name, value in macros.items():
            new = new.replace("@macro/" + name, value)
        if new != text:
            open(f, "w", encoding="utf-8").write(new)


def unpack_aars():
    res_dirs, packages, jars = [], [], []
    for aar in sorted(glob.glob(os.path.join(T, "aar-files", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        d = os.path.join(T, "aar", name)
        stamp = os.path.join(d, ".unpacked")
        dest = os.path.join(T, "test-classes" if name.startswith(TEST_AARS) else "classes")
        if not os.path.exists(stamp) or not os.path.isdir(dest):
            shutil.rmtree(d, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(d)
            for jar in [os.path.join(d, "classes.jar")] + glob.glob(os.path.join(d, "libs", "*.jar")):
                if os.path.exists(jar):
                    unzip_into(jar, dest)
            if os.path.isdir(os.path.join(d, "res")) and os.listdir(os.path.join(d, "res")):
                fix_res(os.path.join(d, "res"), os.path.join(d, "res-aapt"))
            open(stamp, "w").close()
        if name.startswith(TEST_AARS):
            continue
        jars += [j for j in [os.path.join(d, "classes.jar")] + glob.glob(os.path.join(d, "libs", "*.jar"))
                 if os.path.exists(j)]
        if os.path.isdir(os.path.join(d, "res-aapt")):
            res_dirs.append(os.path.join(d, "res-aapt"))
            manifest = open(os.path.join(d, "AndroidManifest.xml"), encoding="utf-8").read()
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    return res_dirs, packages, jars


def run_aapt(res_dirs, packages):
    rdir = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(rdir, ignore_errors=True)
    os.makedirs(rdir)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res"]
    for r in res_dirs:
        cmd += ["-S", r]
    if os.path.isdir("src/main/assets"):
        cmd += ["-A", "src/main/assets"]
    extra = sorted(set(p for p in packages if p != "com.garnelix.audio"))
    cmd += ["-I", FRAMEWORK, "--custom-package", "com.garnelix.audio", "--extra-packages", ":".join(extra),
            "-J", rdir, "-F", os.path.join(T, "resources.ap_")]
    res = subprocess.run(cmd, capture_output=True, text=True)
    if res.returncode != 0:
        sys.stderr.write(res.stdout + res.stderr)
        sys.exit("prepare: aapt failed")


def write_configs(jars):
    root = os.getcwd()
    cfg = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s/target/resources.ap_\n" % root)
        f.write("android_merged_manifest=%s/src/main/AndroidManifest.xml\n" % root)
        f.write("android_merged_assets=%s/src/main/assets\n" % root)
        f.write("android_custom_package=com.garnelix.audio\n")
    cp = open(os.path.join(T, "jar-classpath.txt")).read().strip().split(":")
    cp = [p for p in cp if p] + [os.path.join(root, j) for j in jars]
    open(os.path.join(T, "classpath.txt"), "w").write(":".join(cp) + "\n")


def main():
    os.makedirs(os.path.join(T, "classes"), exist_ok=True)
    skip = left_out()
    copy_sources("src/main/java", "build-src", skip)
    copy_sources("stubs", "build-stubs", skip)
    res_dirs, packages, jars = unpack_aars()
    run_aapt(res_dirs, packages)
    write_configs(jars)


if __name__ == "__main__":
    main()
