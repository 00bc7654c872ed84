#!/usr/bin/env python3
"""The Android part of the Maven build (run by exec-maven-plugin in generate-sources).

1. Unpacks each AAR that target/aar-main.txt and target/aar-test.txt name: its classes.jar and libs/*.jar
   into target/classes (test-only AARs into target/test-classes), its res/ into target/aar/<name>/res,
   rewritten where aapt v1 can't read what aapt2 can.
2. Runs Debian's aapt over src/main/res and the AARs' res: target/resources.ap_ and the app's R, plus one
   small R per library package whose nested classes extend the app's (same ids).
3. Links src/main/java into target/included-sources, less the files named in argv[2] (comma separated).
argv[1] is the build folder (target/).
4. Writes Robolectric's test_config.properties.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.abspath(sys.argv[1]) if len(sys.argv) > 1 else os.path.join(ROOT, 'target')
APP = 'it.alvelix.loft'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
# Framework names of API 30+ that the API 29 framework-res.apk lacks, with their ids in android-all 35.
EXTRA_FRAMEWORK = os.path.join(ROOT, 'scripts/framework-extra')


def aars(name):
    path = os.path.join(T, name)
    if not os.path.exists(path):
        return []
    return [p for p in open(path).read().strip().split(os.pathsep) if p.endswith('.aar')]


def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    return text


def fix_res(res):
    """Rewrites an AAR's res/ for aapt v1."""
    macros = {}
    for d in os.listdir(res):
        for f in os.listdir(os.path.join(res, d)):
            if f.endswith('.xml') and d.startswith('values'):
                for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>',
                                              open(os.path.join(res, d, f), encoding='utf-8').read()):
                    macros[name] = value.strip()
    for d in os.listdir(res):
        for f in os.listdir(os.path.join(res, d)):
            if not f.endswith('.xml'):
                continue
            p = os.path.join(res, d, f)
            text = original = open(p, encoding='utf-8').read()
            if macros:
                text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
                for _ in range(3):
                    text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
            if d.startswith('values'):
                text = fix_values(text)
            else:
                text = text.replace('"@id/', '"@+id/')
            if text != original:
                open(p, 'w', encoding='utf-8').write(text)


def unpack(aar, classes):
    name = os.path.basename(aar)[:-4]
    d = os.path.join(T, 'aar', name)
    if not os.path.isdir(d):
        with zipfile.ZipFile(aar) as z:
            z.extractall(d)
        if os.path.isdir(os.path.join(d, 'res')):
            fix_res(os.path.join(d, 'res'))
    stamp = os.path.join(classes, '.aar-' + name)
    if not os.path.exists(stamp):
        os.makedirs(classes, exist_ok=True)
        jars = [os.path.join(d, 'classes.jar')]
        libs = os.path.join(d, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    # META-INF keeps the service files and the Kotlin module files (top-level functions)
                    z.extractall(classes, [n for n in z.namelist() if not n.startswith('META-INF/')
                                           or n.startswith('META-INF/services/') or n.endswith('.kotlin_module')])
        open(stamp, 'w').close()
    return d


def library_rs(dirs, gen):
    """One R per library package, its nested classes extending the app's."""
    app_r = os.path.join(gen, *APP.split('.'), 'R.java')
    text = open(app_r).read().replace('public static final class', 'public static class')
    open(app_r, 'w').write(text)
    done = {APP}
    for d in dirs:
        rtxt = os.path.join(d, 'R.txt')
        man = os.path.join(d, 'AndroidManifest.xml')
        if not os.path.exists(man):
            continue
        m = re.search(r'package="([^"]+)"', open(man, encoding='utf-8').read())
        if not m or m.group(1) in done:
            continue
        pkg = m.group(1)
        done.add(pkg)
        types = sorted({line.split()[1] for line in open(rtxt)} if os.path.exists(rtxt) else set())
        out = os.path.join(gen, *pkg.split('.'))
        os.makedirs(out, exist_ok=True)
        body = ''.join(f'  public static class {t} extends {APP}.R.{t} {{}}\n' for t in types)
        open(os.path.join(out, 'R.java'), 'w').write(f'package {pkg};\n\npublic final class R {{\n{body}}}\n')


def aapt(dirs):
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, '-I', FRAMEWORK]
    extra = os.path.join(T, 'framework-extra.apk')
    if not os.path.exists(extra):
        subprocess.run(['aapt', 'package', '-f', '-x', '-M', os.path.join(EXTRA_FRAMEWORK, 'AndroidManifest.xml'),
                        '-S', os.path.join(EXTRA_FRAMEWORK, 'res'), '-I', FRAMEWORK, '-F', extra], check=True)
    cmd += ['-I', extra, '-J', gen, '-F', os.path.join(T, 'resources.ap_'), '-S', os.path.join(ROOT, 'src/main/res')]
    for d in dirs:
        if os.path.isdir(os.path.join(d, 'res')):
            cmd += ['-S', os.path.join(d, 'res')]
    run = subprocess.run(cmd, stderr=subprocess.PIPE, text=True)
    # aapt warns about the extra framework package's ids at each use: only the rest is worth showing
    sys.stderr.write(''.join(line + '\n' for line in run.stderr.splitlines()
                             if line.strip() and 'ResourceType W' not in line and '#01010647' not in line))
    if run.returncode:
        sys.exit(run.returncode)
    library_rs(dirs, gen)


def link_sources(excluded):
    src = os.path.join(ROOT, 'src/main/java')
    out = os.path.join(T, 'included-sources')
    shutil.rmtree(out, ignore_errors=True)
    for base, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(base, f), src)
            if rel in excluded or any(rel.startswith(e.rstrip('/') + '/') for e in excluded):
                continue
            dst = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            os.symlink(os.path.join(base, f), dst)


def main():
    excluded = {e.strip() for e in (sys.argv[2] if len(sys.argv) > 2 else '').split(',') if e.strip()}
    main_aars = aars('aar-main.txt')
    test_aars = [a for a in aars('aar-test.txt') if a not in main_aars]
    dirs = [unpack(a, os.path.join(T, 'classes')) for a in main_aars]
    for a in test_aars:
        unpack(a, os.path.join(T, 'test-classes'))
    with open(os.path.join(T, 'aar-res-dirs.txt'), 'w') as f:
        f.writelines(os.path.join(d, 'res') + '\n' for d in dirs if os.path.isdir(os.path.join(d, 'res')))
    aapt(dirs)
    link_sources(excluded)
    conf = os.path.join(T, 'test-config', 'com', 'android', 'tools')
    os.makedirs(conf, exist_ok=True)
    with open(os.path.join(conf, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={MANIFEST}\nandroid_resource_apk={T}/resources.ap_\n'
                f'android_custom_package={APP}\n')


if __name__ == '__main__':
    main()
