#!/usr/bin/env python3
"""The Android steps that Maven has no plugin for here, with Debian's aapt2 against its framework-res.apk.

  unpack TARGET            each TARGET/aars/*.aar: classes (and libs/*.jar) into TARGET/classes, res/ made
                           readable for API 29's framework-res and compiled to TARGET/flat/NAME.zip,
                           its package name listed in TARGET/flat/packages.txt
  link APP LIBS_TARGET     the app's res compiled and linked with the AARs' into APP/target/resources.ap_,
                           R for the app and each AAR package into APP/target/generated-sources/r, and
                           com/android/tools/test_config.properties that Robolectric reads
  classes AAR... DIR       the classes of test-only AARs into DIR
"""
import glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
PACKAGE = 'diary.journal.lock.mood.daily'


def unzip_classes(jar, out):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith('/') or n == 'META-INF/MANIFEST.MF' or 'module-info.class' in n \
                    or n.startswith('META-INF/versions/'):
                continue
            dest = os.path.join(out, n)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            with open(dest, 'wb') as f:
                f.write(z.read(n))


def unpack_aar(aar, tmp, classes):
    shutil.rmtree(tmp, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(tmp)
    for jar in [os.path.join(tmp, 'classes.jar')] + glob.glob(os.path.join(tmp, 'libs', '*.jar')):
        if os.path.exists(jar):
            unzip_classes(jar, classes)


def fix_res(res):
    """framework-res.apk is API 29: drop newer qualifiers, android:lStar and Material's macros."""
    for d in glob.glob(os.path.join(res, '*-v3[0-9]*')):
        shutil.rmtree(d)
    macros = {}
    for values in glob.glob(os.path.join(res, 'values*', '*.xml')):
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(values, encoding='utf-8').read()))
    for xml in glob.glob(os.path.join(res, '*', '*.xml')):
        text = open(xml, encoding='utf-8').read()
        new = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', new)
        while '@macro/' in new:
            new = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], new)
        if new != text:
            open(xml, 'w', encoding='utf-8').write(new)


def unpack(target):
    classes = os.path.join(target, 'classes')
    flat = os.path.join(target, 'flat')
    os.makedirs(flat, exist_ok=True)
    packages = []
    for aar in sorted(glob.glob(os.path.join(target, 'aars', '*.aar'))):
        name = os.path.basename(aar)[:-4]
        tmp = os.path.join(target, 'aar', name)
        out = os.path.join(flat, name + '.zip')
        fresh = os.path.exists(out) and os.path.getmtime(out) >= os.path.getmtime(aar)
        if not fresh or not os.path.isdir(classes):
            unpack_aar(aar, tmp, classes)
        manifest = open(os.path.join(tmp, 'AndroidManifest.xml'), encoding='utf-8').read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = os.path.join(tmp, 'res')
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        if not fresh:
            fix_res(res)
            subprocess.run(['aapt2', 'compile', '--dir', res, '-o', out], check=True)
        packages.append(package)
    with open(os.path.join(flat, 'packages.txt'), 'w') as f:
        f.write('\n'.join(packages) + '\n')


def link(app, libs_target):
    target = os.path.join(app, 'target')
    main = os.path.join(os.path.dirname(app), 'src', 'main')
    flat = os.path.join(libs_target, 'flat')
    gen = os.path.join(target, 'generated-sources', 'r')
    os.makedirs(target, exist_ok=True)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt2', 'link', '-I', FRAMEWORK, '--manifest', os.path.join(main, 'AndroidManifest.xml'),
           '-o', os.path.join(target, 'resources.ap_'), '--java', gen, '--auto-add-overlay']
    for z in sorted(glob.glob(os.path.join(flat, '*.zip'))):
        cmd += ['-R', z]
    res = os.path.join(main, 'res')
    if os.path.isdir(res):
        app_zip = os.path.join(target, 'res.zip')
        subprocess.run(['aapt2', 'compile', '--dir', res, '-o', app_zip], check=True)
        cmd += ['-R', app_zip]
    assets = os.path.join(main, 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    packages = [p for p in open(os.path.join(flat, 'packages.txt')).read().split() if p != PACKAGE]
    cmd += ['--extra-packages', ':'.join(sorted(set(packages)))]
    subprocess.run(cmd, check=True)
    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % os.path.abspath(os.path.join(target, 'resources.ap_')))
        f.write('android_merged_manifest=%s\n' % os.path.abspath(os.path.join(main, 'AndroidManifest.xml')))
        f.write('android_custom_package=%s\n' % PACKAGE)
        if os.path.isdir(assets):
            f.write('android_merged_assets=%s\n' % os.path.abspath(assets))


def classes(aars, out):
    for aar in aars:
        unpack_aar(aar, out + '.tmp', out)
    shutil.rmtree(out + '.tmp', ignore_errors=True)


if __name__ == '__main__':
    step, args = sys.argv[1], sys.argv[2:]
    if step == 'unpack':
        unpack(*args)
    elif step == 'link':
        link(*args)
    elif step == 'classes':
        classes(args[:-1], args[-1])
    else:
        sys.exit(__doc__)
